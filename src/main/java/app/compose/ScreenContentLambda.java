/*
 * Holds the arguments of a composable call so the Compose runtime can run it again when its scope
 * recomposes. invoke receives the Composer and an Integer, and kind picks the target: 0 calls
 * ConnectContinuation.render with the captured image arguments, and any other value calls
 * ProductScreenKt.recomposeProductScreen. The fields are set once, so one instance can be replayed
 * repeatedly.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.image.DisplayOptions;

import com.zalralio.main.compose.ui.page.product.ProductScreenKt;
import com.zalralio.main.compose.ui.page.product.ProductViewModel;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    /**
     * The five slots and render are cast to different types in each branch, so the caller must
     * pass objects matching kind, or invoke throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Function render;
    public final int changed;

    public ScreenContentLambda(Object first, Object second, Object third, Object fourth, Object fifth, Function render, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.render = render;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // kind selects which composable is re-invoked with the captured arguments
        switch (kind) {
            case 0:
                {
                    Function1 transform = (Function1) this.second;
                    Modifier modifier = (Modifier) this.third;
                    ImageScope scope = (ImageScope) this.fourth;
                    DisplayOptions options = (DisplayOptions) this.fifth;
                    Function4 content = (Function4) this.render;
                    Composer composer = (Composer) object;
                    ((Integer) object2).getClass();
                    // The lowest changed bit is the Compose force flag, so the replay is not
                    // skipped; for example, changed 6 becomes 7 before updateChangedFlags.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ConnectContinuation.render(this.first, transform, modifier, scope, options, content, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            // Every kind other than 0 lands here; all slots must be Function0 except second, a
            // ProductViewModel, and the Integer and changed are forwarded as they are.
            default:
                {
                    Function0 firstAction = (Function0) this.first;
                    ProductViewModel viewModel = (ProductViewModel) this.second;
                    Function0 secondAction = (Function0) this.third;
                    Function0 thirdAction = (Function0) this.fourth;
                    Function0 fourthAction = (Function0) this.fifth;
                    Function0 fifthAction = (Function0) this.render;
                    Composer composer = (Composer) object;
                    int intValue = (Integer) object2;
                    return ProductScreenKt.recomposeProductScreen(firstAction, viewModel, secondAction, thirdAction, fourthAction, fifthAction, changed, composer, intValue);
                }
        }
    }
}
