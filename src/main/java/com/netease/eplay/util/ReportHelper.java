/*
 * Asks the user to confirm a report in a PromptDialog and, only after confirm, sends a
 * ReportRequest through the shared MessageDispatcher. The listener sent with the request turns any
 * reply into a success toast. Send and receive failures are only written to ErrorLogger, so the
 * user sees nothing in those cases.
 */
package com.netease.eplay.util;

import android.content.Context;
import android.widget.Toast;

import com.netease.eplay.DialogConfirmListener;
import com.netease.eplay.ErrorInfo;
import com.netease.eplay.ErrorLogger;
import com.netease.eplay.MessageDispatcher;
import com.netease.eplay.MessageListener;
import com.netease.eplay.PendingMessage;
import com.netease.eplay.PromptDialog;
import com.netease.eplay.ProtocolMessage;
import com.netease.eplay.ReportRequest;
import com.netease.eplay.SendFailure;
import com.netease.eplay.view.Toaster;

/**
 * 举报：kind 0 帖子，1 回复，2 用户；确认后发给服务器，服务器应答后提示
 */
public final class ReportHelper {

    public static void report(final Context context, final int kind, final long id, final boolean global) {
        PromptDialog dialog = new PromptDialog(context, DialogLayoutRes.dialog_first_login, 3);
        dialog.setConfirmListener(new DialogConfirmListener() {
            @Override
            public void onConfirm() {
                // The request is built from the captured final arguments when onConfirm runs;
                // nothing is sent unless it does.
                MessageDispatcher.getInstance().sendMessage(new ReportRequest(kind, id, global), new MessageListener() {
                    @Override
                    public void OnMessageReceived(int type, ProtocolMessage msg) {
                        // Any received reply counts as success: neither type nor msg is examined.
                        Toaster.make(context, AppUtils.getString(StringResources.etoast_report_success), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void OnMessageSendFailed(PendingMessage msg, SendFailure failure) {
                        // The reason goes to the log only; no toast is shown.
                        ErrorLogger.log("Report not sent: " + failure.getReason());
                    }

                    @Override
                    public void OnMessageRecvFailed(PendingMessage msg, ErrorInfo error) {
                        ErrorLogger.log("Report refused: " + error.getCode());
                    }
                });
            }
        });
        dialog.show();
    }
}
