/*
 * Receives WeChat SDK callbacks for payment. The SDK API is built once in onCreate, and every
 * intent that starts or reuses the activity goes through handleIntent, which calls back into onReq
 * or onResp. Only a payment response with ERR_OK notifies the board callback held by Share_utils.
 * The screen finishes after every response, whatever its outcome.
 */
package com.qj.keystoretest.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.qj.keystoretest.call_back.Share_utils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调:支付成功时通知收银台查询订单
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Created in onCreate and reused by onNewIntent, which runs only after onCreate has run.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent() calls see the new one, not the launch
        // intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode 0成功,-1错误,-2用户取消
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // Only successful payments reach this call; cancels and errors simply close the
            // screen.
            Share_utils.getInstance().getSend_board_backCall().comingListenerToPaySuccess();
        }
        // Runs for every response, so the activity never stays open after a result.
        finish();
    }
}
