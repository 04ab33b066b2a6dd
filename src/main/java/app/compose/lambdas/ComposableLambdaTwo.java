/*
 * Five-object version of the restart lambda, with five branches picked by kind. Kind 0 ignores the
 * incoming Integer. It sets bit 0 of the stored flags, adjusts them with updateChangedFlags, calls
 * its target and returns Unit. Kinds 1 to 3 and the default pass the raw flags, the Composer and
 * the incoming Integer to their target and return its result.
 */
package app.compose.lambdas;

import I.g;

import Z1.s_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;

import auth.AuthState;

import com.zalralio.main.compose.ui.dialog.SelectTagBottomSheetKt;
import com.zalralio.main.compose.ui.page.chat.MyMsgKt;
import com.zalralio.main.compose.ui.page.main.mine.BindEmailScreenKt;
import com.zalralio.main.compose.ui.page.main.mine.MinePageKt;
import com.zalralio.main.db.result.MsgWithReply;
import com.zalralio.main.db.table.AIRole;
import com.ellerix.membership.api.bean.MemberBean;
import com.ellerix.membership.api.bean.UserBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaTwo implements Function2 {

	/**
	 * Values other than 0 to 3 all take the default branch, which casts first to UserBean and
	 * second to MemberBean.
	 */
	public final int kind;
	public final Object first;
	public final Object second;
	public final Object third;
	public final Object fourth;
	public final Object fifth;
	public final int flags;


	/**
	 * Each object must match the type that the chosen kind's branch casts it to. A mismatch throws
	 * ClassCastException only when invoke runs.
	 */
	public ComposableLambdaTwo(Object first, Object second, Object third, Object fourth, Object fifth, int flags, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.fifth = fifth;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		switch (this.kind) {
			case 0: {
				ItemKeyProvider keyProvider = (ItemKeyProvider) this.first;
				Modifier modifier = (Modifier) this.second;
				// The third object is passed on uncast, so kind 0 accepts any type here, including
				// null.
				Object value = this.third;
				s_2 registry = (s_2) this.fourth;
				ImageBitmap imageBitmap = (ImageBitmap) this.fifth;
				Composer composer = (Composer) composerArg;
				((Integer) changedArg).intValue();
				int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
				g.c(keyProvider, modifier, value, registry, imageBitmap, composer, updateChangedFlags);
				return Unit.INSTANCE;
			}
			case 1: {
				List selectedTagList = (List) this.first;
				List list = (List) this.second;
				Function2 onTagsSelectedCall = (Function2) this.third;
				Function0 closeRequestCall = (Function0) this.fourth;
				Function0 callbackCall = (Function0) this.fifth;
				Composer composer = (Composer) composerArg;
				int intValue = ((Integer) changedArg).intValue();
				// The incoming changed value and the stored flags reach the target separately, and
				// neither is adjusted.
				return SelectTagBottomSheetKt.recomposeSelectTagBottomSheet(selectedTagList, list, onTagsSelectedCall, closeRequestCall, callbackCall, this.flags, composer, intValue);
			}
			case 2: {
				AIRole aiRole = (AIRole) this.first;
				MsgWithReply msgReply = (MsgWithReply) this.second;
				Function0 onResendListener = (Function0) this.third;
				Function0 onCopyListener = (Function0) this.fourth;
				Function0 onDeleteListener = (Function0) this.fifth;
				Composer composer = (Composer) composerArg;
				int intValue = ((Integer) changedArg).intValue();
				return MyMsgKt.invokeMyTextMsgView(aiRole, msgReply, onResendListener, onCopyListener, onDeleteListener, this.flags, composer, intValue);
			}
			case 3: {
				AuthState authState = (AuthState) this.first;
				Function1 onEmailChanged = (Function1) this.second;
				Function0 callback = (Function0) this.third;
				Function0 onSubmitEmail = (Function0) this.fourth;
				Function0 onSkipBind = (Function0) this.fifth;
				Composer composer = (Composer) composerArg;
				int intValue = ((Integer) changedArg).intValue();
				return BindEmailScreenKt.recomposeHandleBindEmailEvent(authState, onEmailChanged, callback, onSubmitEmail, onSkipBind, this.flags, composer, intValue);
			}
			default: {
				UserBean userInfo = (UserBean) this.first;
				MemberBean vipInfo = (MemberBean) this.second;
				Function0 go2Login = (Function0) this.third;
				Function0 vipClickCallback = (Function0) this.fourth;
				Function0 optionsCall = (Function0) this.fifth;
				Composer composer = (Composer) composerArg;
				int intValue = ((Integer) changedArg).intValue();
				return MinePageKt.recomposeUserState(userInfo, vipInfo, go2Login, vipClickCallback, optionsCall, this.flags, composer, intValue);
			}
		}
	}
}
