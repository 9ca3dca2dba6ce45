/*
 * Base activity for the screens here. On creation it attaches a SwipeBackLayout inflated from
 * R.layout.base, and on back it plays a slide-out animation. It also gives subclasses helpers:
 * title-bar setup, toasts and activity starts that post to the UI thread so worker threads can
 * call them, a password and code check with numeric result codes, and a password visibility toggle
 * whose state lives in flag.
 */
package com.qj.keystoretest;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qj.keystoretest.call_back.OnBooleanListener;
import com.qj.keystoretest.custom_view.SwipeBackLayout;

public class SwipeBackActivity extends AppCompatActivity {

    protected SwipeBackLayout layout;
    private OnBooleanListener onPermissionListener;
    /**
     * True while the password is shown in plain text. One flag is shared by every key_showorhide
     * call in the activity, so two toggled fields share one state.
     */
    boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = (SwipeBackLayout) LayoutInflater.from(this).inflate(R.layout.base, null);
        layout.attachToActivity(this);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // No enter animation. The closing screen slides out to the right.
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    public void show_back(TextView text_title_bar, Button btn_backward, String title) {
        ActionBar action_Bar = getSupportActionBar();
        // Needs a theme that provides an action bar, because getSupportActionBar returns null
        // otherwise.
        action_Bar.hide();
        text_title_bar.setText(title);
        btn_backward.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }
        );
    }

    public void change_blue(RelativeLayout relativeLayout) {
        // The colour resource is loaded as a Drawable. setBackground exists only from API 16
        // (Jelly Bean), so older devices use setBackgroundDrawable.
        Drawable draw = getResources().getDrawable(R.color.colorPrimary);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            relativeLayout.setBackground(draw);
        } else {
            relativeLayout.setBackgroundDrawable(draw);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's home/up button closes the screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void toast(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Posted to the UI thread so a network callback on a worker thread can call it. A
                // space is appended to the message.
                Toast.makeText(getApplicationContext(), message + " ", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void toast_center(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }

    /**
     * Activity跳转
     *
     * @param clas UI界面
     */
    public void Intent_jump(final Class<?> clas) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The application context only resolves the component. The start goes through this
                // activity's own startActivity.
                startActivity(new Intent(getApplicationContext(), clas));
            }
        });
    }

    /**
     * 检查密码与验证码
     */
    public int Check_Editest(EditText pass, EditText code) {
        // Result codes: 0 means the password is under 6 characters, 1 means the code is empty, 2
        // means the code has 1 to 5 characters and 3 means it has exactly 6. -1 means the code is
        // longer than 6. For example, password "abc123" with code "12345" gives 2.
        if (pass.getText().toString().length() < 6) {
            return 0;
        } else if (TextUtils.isEmpty(code.getText().toString())) {
            return 1;
        } else if (code.getText().toString().length() < 6) {
            return 2;
        } else if (code.getText().toString().length() == 6) {
            return 3;
        }
        return -1;
    }

    /**
     * Shows the toast for a Check_Editest code. Code 3 has no case, so nothing is shown. Code -1
     * is reported as an invalid code, like code 2.
     */
    public void Result_feedback(int type) {
        switch (type) {
            case -1:
                toast("授权验证码错误或已过期");
                break;
            case 0:
                toast("密码不少于6位");
                break;
            case 1:
                toast("验证码不能为空");
                break;
            case 2:
                toast("授权验证码错误或已过期");
                break;
        }
    }

    public void key_showorhide(ImageButton ima, EditText editText) {
        // The first call, with flag false, reveals the text and shows the open-eye icon. The next
        // call masks it again.
        if (!flag) {
            ima.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.eyes_open));
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            ima.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.eyes));
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        flag = !flag;
        editText.postInvalidate();
        // Moves the caret to the end of the text after the switch, so typing continues after the
        // last character.
        CharSequence text = editText.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }
}
