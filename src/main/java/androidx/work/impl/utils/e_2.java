/*
 * Packs up to four captured values into one Function0. Its invoke casts them back to their real
 * types and forwards them to one of six targets, picked by the integer kind. The general
 * constructor stores the arguments in order. The typed constructor fixes kind 3 and stores its
 * arguments in the slots that case 3 reads back.
 */
package androidx.work.impl.utils;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;
import androidx.work.ForegroundInfo;

import com.zalralio.main.bean.BindAccountBean;
import com.zalralio.main.compose.ui.page.chat.ChatPageKt;
import com.zalralio.main.compose.ui.page.chat.ChatViewModel;
import com.zalralio.main.compose.ui.page.main.chats.ChatsListViewKt;
import com.zalralio.main.compose.ui.page.main.chats.ChatsViewModel;
import com.zalralio.main.compose.ui.page.main.mine.CheckExistAccountPwdScreenKt;
import com.zalralio.main.compose.ui.page.main.mine.CreateAccountScreenKt;
import com.zalralio.main.compose.ui.page.main.mine.SvCheckExistAccountPwdViewModel;
import com.zalralio.main.compose.ui.page.main.mine.SvCreateAccountViewModel;

import g2.G_2;

import java.util.UUID;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class e_2 implements Function0 {
	public final int a;
	public final Object b;
	public final Object c;
	public final Object d;
	public final Object e;

	public e_2(int kind, Object first, Object second, Object third, Object fourth) {
		this.a = kind;
		this.b = first;
		this.c = second;
		this.d = third;
		this.e = fourth;
	}

	/**
	 * The callback goes into d and the context into e, the reverse of the parameter order. This
	 * matches case 3, which passes (Context) e before (Function1) d.
	 */
	public e_2(G_2 scope, ChatsViewModel chatsViewModel, Context context, Function1 callback) {
		this.a = 3;
		this.b = scope;
		this.c = chatsViewModel;
		this.e = context;
		this.d = callback;
	}

	@Override
	public final Object invoke() {
		// Casts happen only here, so a value of the wrong type for the kind is not caught at
		// construction. It fails with ClassCastException when invoke runs. Kind 5 and any value
		// outside 0 to 4 take the default branch.
		switch (this.a) {
			case 0:
				return WorkForegroundUpdater.a((WorkForegroundUpdater) this.b, (UUID) this.c, (ForegroundInfo) this.d, (Context) this.e);
			case 1:
				return ChatPageKt.notifyNewMessage((ChatViewModel) this.b, (G_2) this.c, (State) this.d, (LazyListState) this.e);
			case 2:
				return ChatPageKt.scrollToLatest((G_2) this.b, (LazyListState) this.c, (State) this.d, (State) this.e);
			case 3:
				return ChatsListViewKt.onRandomChatClick((G_2) this.b, (ChatsViewModel) this.c, (Context) this.e, (Function1) this.d);
			case 4:
				return CheckExistAccountPwdScreenKt.clearFocusAndCheckPassword((FocusManager) this.b, (SvCheckExistAccountPwdViewModel) this.c, (BindAccountBean) this.d, (String) this.e);
			default:
				return CreateAccountScreenKt.clearFocusAndCreateAccount((FocusManager) this.b, (SvCreateAccountViewModel) this.c, (BindAccountBean) this.d, (MutableState) this.e);
		}
	}
}
