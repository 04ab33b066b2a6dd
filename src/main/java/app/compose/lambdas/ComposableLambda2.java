/*
 * Captures four arguments and the caller's changed-flag bits, so that a Compose function can be
 * called again with the same inputs. The Composer and a boxed Integer arrive through invoke, and
 * kind picks one of thirteen branches. Kinds 0 and 1 ignore the incoming Integer. They set bit 0
 * of the stored flags, pass the result through RecomposeScopeImplKt.updateChangedFlags, call the
 * target and return Unit. Every other branch hands the raw stored flags, the Composer and the
 * incoming Integer to its target and returns that target's result.
 */
package app.compose.lambdas;

import I.g;

import Z1.s_2;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import auth.AuthState;

import com.zalralio.main.compose.ui.dialog.GuestPaySuccessDialogKt;
import com.zalralio.main.compose.ui.dialog.SelectTagBottomSheetKt;
import com.zalralio.main.compose.ui.page.main.MainPageKt;
import com.zalralio.main.compose.ui.page.main.createrole.AIGenerationImagePageKt;
import com.zalralio.main.compose.ui.page.main.createrole.AIGenerationImageViewModel;
import com.zalralio.main.compose.ui.page.main.createrole.AIImageResultPageKt;
import com.zalralio.main.compose.ui.page.main.createrole.AIImageResultViewModel;
import com.zalralio.main.compose.ui.page.main.createrole.CreateAIRolePageKt;
import com.zalralio.main.compose.ui.page.main.createrole.CreateAIRoleViewModel;
import com.zalralio.main.compose.ui.page.main.createrole.SelectVoicePageKt;
import com.zalralio.main.compose.ui.page.main.mine.ForgetPasswordPageKt;
import com.zalralio.main.compose.ui.page.main.mine.LoginScreenKt;
import com.zalralio.main.compose.ui.page.main.mine.MinePageKt;
import com.zalralio.main.db.table.Voice;
import com.ellerix.membership.api.bean.MemberBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableLambda2 implements Function2 {

	/**
	 * Picks the branch in invoke. Values 0 to 11 have their own cases. Any other value, negative
	 * ones included, reaches the default branch, which expects a MemberBean as the first object.
	 */
	public final int kind;
	public final Object first;
	public final Object second;
	public final Object third;
	public final Object fourth;
	/**
	 * Changed-flag bits stored from the original call. Kinds 0 and 1 OR in 1 before adjusting
	 * them, and the other kinds pass them on unchanged.
	 */
	public final int flags;


	/**
	 * Flags and kind come after the four objects. Each object must have the type that the chosen
	 * kind's branch casts it to, or invoke throws ClassCastException.
	 */
	public ComposableLambda2(Object first, Object second, Object third, Object fourth, int flags, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		// Each branch unpacks the same four slots under different types. For example, first is an
		// ItemKeyProvider for kinds 0 and 1, a String for kinds 2 and 10, and an AuthState for
		// kinds 4 and 11.
		switch (this.kind) {
			case 0: {
				ItemKeyProvider keyProvider = (ItemKeyProvider) this.first;
				Modifier modifier = (Modifier) this.second;
				s_2 registry = (s_2) this.third;
				Throwable error = (Throwable) this.fourth;
				Composer composer = (Composer) composerArg;
				((Integer) changedArg).intValue();
				// With stored flags of 0, for example, the value passed to updateChangedFlags is
				// 1. The result then goes to the target as its changed argument.
				g.a(keyProvider, modifier, registry, error, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
				return Unit.INSTANCE;
			}
			case 1: {
				ItemKeyProvider keyProvider = (ItemKeyProvider) this.first;
				Modifier modifier = (Modifier) this.second;
				s_2 registry = (s_2) this.third;
				Function3 content = (Function3) this.fourth;
				Composer composer = (Composer) composerArg;
				((Integer) changedArg).intValue();
				g.b(keyProvider, modifier, registry, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
				return Unit.INSTANCE;
			}
			case 2: {
				String firstText = (String) this.first;
				String secondText = (String) this.second;
				String thirdText = (String) this.third;
				Function0 action = (Function0) this.fourth;
				Composer composer = (Composer) composerArg;
				// From this branch on, the incoming changed value is also forwarded, and the
				// stored flags are not adjusted. Any flag handling is left to the target.
				int intValue = ((Integer) changedArg).intValue();
				return GuestPaySuccessDialogKt.guestPaySuccessDialogLambda(firstText, secondText, thirdText, action, this.flags, composer, intValue);
			}
			case 3: {
				List firstList = (List) this.first;
				List secondList = (List) this.second;
				Function0 action = (Function0) this.third;
				Function2 handler = (Function2) this.fourth;
				Composer composer = (Composer) composerArg;
				int intValue = ((Integer) changedArg).intValue();
				return SelectTagBottomSheetKt.recomposeTagList(firstList, secondList, action, handler, this.flags, composer, intValue);
			}
			// Three Function0 values fill the last three slots, so their order decides which
			// action the target receives in each position.
			case 4: {
				AuthState authState = (AuthState) this.first;
				Function0 firstAction = (Function0) this.second;
				Function0 secondAction = (Function0) this.third;
				Function0 thirdAction = (Function0) this.fourth;
				Composer composer = (Composer) composerArg;
				int intValue = ((Integer) changedArg).intValue();
				return MainPageKt.recomposeHandleEvent(authState, firstAction, secondAction, thirdAction, this.flags, composer, intValue);
			}
			case 5: {
				Function0 firstAction = (Function0) this.first;
				Function0 secondAction = (Function0) this.second;
				Function3 content = (Function3) this.third;
				AIGenerationImageViewModel viewModel = (AIGenerationImageViewModel) this.fourth;
				Composer composer = (Composer) composerArg;
				int intValue = ((Integer) changedArg).intValue();
				return AIGenerationImagePageKt.invokeAIGenerationImagePage(firstAction, secondAction, content, viewModel, this.flags, composer, intValue);
			}
			case 6: {
				Function0 firstAction = (Function0) this.first;
				Function2 handler = (Function2) this.second;
				Function0 secondAction = (Function0) this.third;
				AIImageResultViewModel viewModel = (AIImageResultViewModel) this.fourth;
				Composer composer = (Composer) composerArg;
				int intValue = ((Integer) changedArg).intValue();
				return AIImageResultPageKt.rerenderAIImageResultPage(firstAction, handler, secondAction, viewModel, this.flags, composer, intValue);
			}
			case 7: {
				Function0 action = (Function0) this.first;
				Function1 firstHandler = (Function1) this.second;
				Function1 secondHandler = (Function1) this.third;
				CreateAIRoleViewModel viewModel = (CreateAIRoleViewModel) this.fourth;
				Composer composer = (Composer) composerArg;
				int intValue = ((Integer) changedArg).intValue();
				return CreateAIRolePageKt.invokeCreateAIRolePage(action, firstHandler, secondHandler, viewModel, this.flags, composer, intValue);
			}
			// The Uri is cast without a null check. A null slot passes through as null, and it is
			// the target that must accept it.
			case 8: {
				Uri uri = (Uri) this.first;
				Function0 firstAction = (Function0) this.second;
				Function0 secondAction = (Function0) this.third;
				Function0 thirdAction = (Function0) this.fourth;
				Composer composer = (Composer) composerArg;
				int intValue = ((Integer) changedArg).intValue();
				return CreateAIRolePageKt.invokeUploadImageCard(uri, firstAction, secondAction, thirdAction, this.flags, composer, intValue);
			}
			// Unlike the other branches, this one mixes a Voice, a String and a List in its slots.
			// Swapping the second and third objects at construction throws ClassCastException
			// here.
			case 9: {
				Voice voice = (Voice) this.first;
				String text = (String) this.second;
				List voices = (List) this.third;
				Function1 handler = (Function1) this.fourth;
				Composer composer = (Composer) composerArg;
				int intValue = ((Integer) changedArg).intValue();
				return SelectVoicePageKt.invokeVoiceList(voice, text, voices, handler, this.flags, composer, intValue);
			}
			case 10: {
				String firstText = (String) this.first;
				String secondText = (String) this.second;
				String thirdText = (String) this.third;
				Function1 handler = (Function1) this.fourth;
				Composer composer = (Composer) composerArg;
				int intValue = ((Integer) changedArg).intValue();
				return ForgetPasswordPageKt.passwordInputUpdate(firstText, secondText, thirdText, handler, this.flags, composer, intValue);
			}
			case 11: {
				AuthState authState = (AuthState) this.first;
				Function0 action = (Function0) this.second;
				Function1 firstHandler = (Function1) this.third;
				Function1 secondHandler = (Function1) this.fourth;
				Composer composer = (Composer) composerArg;
				int intValue = ((Integer) changedArg).intValue();
				return LoginScreenKt.handleLoginEventUpdate(authState, action, firstHandler, secondHandler, this.flags, composer, intValue);
			}
			// Reached by kind 12 and by any value outside 0 to 11.
			default: {
				MemberBean memberBean = (MemberBean) this.first;
				Function1 handler = (Function1) this.second;
				Function0 firstAction = (Function0) this.third;
				Function0 secondAction = (Function0) this.fourth;
				Composer composer = (Composer) composerArg;
				int intValue = ((Integer) changedArg).intValue();
				return MinePageKt.recomposeMineItems(memberBean, handler, firstAction, secondAction, this.flags, composer, intValue);
			}
		}
	}
}
