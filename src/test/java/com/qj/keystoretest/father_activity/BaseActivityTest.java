/*
 * Checks, through two real screens, that views bound for a subclass are usable inside its
 * initViews and loadData.
 */
package com.qj.keystoretest.father_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.qj.keystoretest.My_backPacket_Activity;
import com.qj.keystoretest.R;
import com.qj.keystoretest.WithdrawSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void boundViewsReachInitViewsAndLoadData() {
        // initViews: show_back wires the bound back button, which closes the screen
        My_backPacket_Activity wallet = Robolectric.buildActivity(My_backPacket_Activity.class).setup().get();
        wallet.findViewById(R.id.btn_backward_bar).performClick();
        assertTrue(wallet.isFinishing());

        // loadData: the bound amount view shows the extra
        Intent in = new Intent().putExtra("amount", "150");
        WithdrawSuccessActivity done = Robolectric.buildActivity(WithdrawSuccessActivity.class, in).setup().get();
        // The amount extra "150" is shown with a "¥" sign and two decimals: "¥150.00".
        assertEquals("¥150.00", ((TextView) done.findViewById(R.id.tv_amt)).getText().toString());
    }
}
