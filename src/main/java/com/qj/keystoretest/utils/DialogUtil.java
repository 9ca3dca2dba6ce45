/*
 * Builds the app's pop-up dialogs, most of them sheets pinned to the bottom edge at full display
 * width, and reports taps back through small callback interfaces as an integer code, sometimes
 * with a flag, a string or a view. Most builders follow one order: create an AlertDialog, show it,
 * put a custom layout on its window, set the animation, background and bottom gravity, then look
 * up views and attach listeners that forward to the callback. Two static fields hold the current
 * choice of the purchase and coupon dialogs, shared between their checkbox listeners and the
 * button that reports it. The list dialog closes itself and the Builder prompts close when a
 * button is pressed; the other returned dialogs are closed by the caller.
 */
package com.qj.keystoretest.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.qj.keystoretest.R;
import com.qj.keystoretest.adapter.FirstRightExpand_Adapter;
import com.qj.keystoretest.custom_view.NoScrollCategoryListview;

/**
 * 诸如此类的弹框工具类
 */
public class DialogUtil {


    /**
     * Callback for the purchase dialog: the int says which button was pressed (1 or 2) and the
     * boolean carries the pay-method flag held in tags at that moment.
     */
    public interface OnCallInputData {
        void inputData(int s, boolean
                tags);
    }

    /**
     * Shows a dialog with no content layout, only a transparent window stretched to the display
     * width and anchored at the bottom.
     */
    public static void showEditDialog(Activity context, String title,
                                           int type, final OnCallInputData call) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        // A transparent window background leaves only what the content itself draws visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wlp = window.getAttributes();
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        wlp.width = d.getWidth(); // 宽度按屏幕大小
        wlp.gravity = Gravity.BOTTOM;
        if (wlp.gravity == Gravity.BOTTOM) {
            // With BOTTOM gravity, y is the offset from the bottom edge, so 0 puts the window
            // flush against it.
            wlp.y = 0;
        }
        window.setAttributes(wlp);


    }


    //发送好友
    public interface OnCallSendBuddyDialog {
        /**
         * The type is a code chosen by each dialog's buttons, such as 1, 2 or 3 for the sheet
         * dialogs and 0 or 1 for the Builder prompts.
         */
        void Onclick(int type);
    }

    /**
     * Shows the share sheet and maps its three views to codes: the wechat image sends 1,
     * friend_square sends 2 and the miss text sends 3. The returned dialog stays open after a tap.
     */
    public static AlertDialog showSendBuddyDialog(Activity context, boolean bool,
                                                  String price, final OnCallSendBuddyDialog call) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(LayoutInflater.from(context).inflate(R.layout.share_dilog, null));
        // 必须在show()后面
        dialog.show();
        // AlertDialog installs its own layout when it is first shown, so the custom layout is set
        // on the window afterwards to replace it; the findViewById calls below only find views
        // from this layout.
        dialog.getWindow().setContentView(R.layout.share_dilog);
        Window window = dialog.getWindow();
        // Every sheet here uses the take_photo_anim window animation for its enter and exit.
        window.setWindowAnimations(R.style.take_photo_anim);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wlp = window.getAttributes();
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        wlp.width = d.getWidth(); // 宽度按屏幕大小
        wlp.gravity = Gravity.BOTTOM;
        if (wlp.gravity == Gravity.BOTTOM) {
            wlp.y = 0;
        }
        window.setAttributes(wlp);

        TextView miss = (TextView) dialog.findViewById(R.id.miss);
        ImageView weChat = (ImageView) dialog.findViewById(R.id.wechat_imag);
        ImageView friendSquare = (ImageView) dialog.findViewById(R.id.friend_square);

        LinearLayout linear = (LinearLayout) dialog.findViewById(R.id.pay_title);
        // When bool is true the pay_title row is made visible and its two texts are filled in; for
        // example, a price of "5" gives "成功邀请一位好友，可赚5元". When it is false, the row keeps whatever
        // visibility the layout gives it.
        if (bool) {
            TextView text_common = (TextView) dialog.findViewById(R.id.common_text);
            TextView text_success = (TextView) dialog.findViewById(R.id.success_get);
            text_common.setText("邀请好友一起学习");
            text_success.setText("成功邀请一位好友，可赚" + price + "元");
            linear.setVisibility(View.VISIBLE);
        }

        weChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call.Onclick(1);
            }
        });
        friendSquare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call.Onclick(2);
            }
        });
        miss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call.Onclick(3);
            }
        });

        return dialog;
    }

    //购买课程弹框
    private static boolean tags;

    /**
     * Shows the payment sheet with the price shown after "¥". The static tags field records
     * whether pay_box is the selected option and is passed to the callback on each button press.
     * Because tags is static, opening a second purchase dialog resets it for both dialogs.
     */
    public static AlertDialog showSendBuyYearDialog(Activity context, String price, final
    OnCallInputData call) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(LayoutInflater.from(context).inflate(R.layout.pay_money_dilog, null));
        // 必须在show()后面
        dialog.show();
        //设置不让点击dialog消失
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setContentView(R.layout.pay_money_dilog);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.take_photo_anim);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wlp = window.getAttributes();
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        wlp.width = d.getWidth(); // 宽度按屏幕大小
        wlp.gravity = Gravity.BOTTOM;
        if (wlp.gravity == Gravity.BOTTOM) {
            wlp.y = 0;
        }
        window.setAttributes(wlp);

        Button fin = (Button) dialog.findViewById(R.id.btn_finish);
        Button sure = (Button) dialog.findViewById(R.id.sure_pay);
        final CheckBox boxone = (CheckBox) dialog.findViewById(R.id.WeChat_box);
        final CheckBox boxtwo = (CheckBox) dialog.findViewById(R.id.pay_box);
        // tags starts out equal to pay_box's checked state from the layout, so a button pressed
        // before any toggle reports that state.
        tags = boxtwo.isChecked();

        TextView text = (TextView) dialog.findViewById(R.id.pay_prices);
        text.setText("¥" + price);
        // The two boxes act as a pair with exactly one checked. For example, if pay_box is checked
        // and WeChat_box is then checked, this listener unchecks pay_box; pay_box's own listener
        // then calls boxone.setChecked(true), which fires nothing because the box is already
        // checked. tags ends up false, so tags always equals pay_box's checked state.
        boxone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    boxtwo.setChecked(false);
                    tags = false;
                } else {
                    boxtwo.setChecked(true);
                    tags = true;
                }
            }
        });
        // This is the mirror of the listener above: checking pay_box clears WeChat_box and sets
        // tags to true, and unchecking pay_box re-checks WeChat_box and sets tags to false.
        boxtwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    boxone.setChecked(false);
                    tags = true;
                } else {
                    boxone.setChecked(true);
                    tags = false;
                }
            }
        });

        // btn_finish reports code 1 and sure_pay reports code 2, each with the current tags.
        // Neither listener dismisses the dialog.
        fin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call.inputData(1, tags);
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call.inputData(2, tags);
            }
        });
        return dialog;
    }

    //个人信息修改个人头像
    public static AlertDialog showMypicture(Activity context, final OnCallSendBuddyDialog call) {
        // Shows the avatar-change sheet on a white background; photograph sends 1, album sends 2
        // and cancel sends 3.
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(LayoutInflater.from(context).inflate(R.layout.change_mypicture, null));
        // 必须在show()后面
        dialog.show();
        dialog.getWindow().setContentView(R.layout.change_mypicture);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.take_photo_anim);
        window.setBackgroundDrawableResource(android.R.color.white);
        WindowManager.LayoutParams wlp = window.getAttributes();
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        wlp.width = d.getWidth(); // 宽度按屏幕大小
        wlp.gravity = Gravity.BOTTOM;
        if (wlp.gravity == Gravity.BOTTOM) {
            wlp.y = 0;
        }
        window.setAttributes(wlp);
        LinearLayout photograph = (LinearLayout) dialog.findViewById(R.id.photograph);
        LinearLayout album = (LinearLayout) dialog.findViewById(R.id.album);
        LinearLayout cancel = (LinearLayout) dialog.findViewById(R.id.cancel);

        photograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call.Onclick(1);
            }
        });
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call.Onclick(2);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call.Onclick(3);
            }
        });

        return dialog;
    }

    //视频播放品质
    public static AlertDialog ShowVideoplaybackquality(Activity context, final
    OnCallSendBuddyDialog call) {
        // Shows the playback-quality sheet with its title set in code; high sends 1, low sends 2
        // and on_back sends 3.
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(LayoutInflater.from(context).inflate(R.layout.showvideoplaybackdilog,
                null));
        // 必须在show()后面
        dialog.show();
        dialog.getWindow().setContentView(R.layout.showvideoplaybackdilog);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.take_photo_anim);
        window.setBackgroundDrawableResource(android.R.color.white);
        WindowManager.LayoutParams wlp = window.getAttributes();
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        wlp.width = d.getWidth(); // 宽度按屏幕大小
        wlp.gravity = Gravity.BOTTOM;
        if (wlp.gravity == Gravity.BOTTOM) {
            wlp.y = 0;
        }
        window.setAttributes(wlp);

        TextView title = (TextView) dialog.findViewById(R.id.player);
        title.setText("视频播放品质");
        TextView high = (TextView) dialog.findViewById(R.id.high);
        TextView low = (TextView) dialog.findViewById(R.id.low);
        TextView back = (TextView) dialog.findViewById(R.id.on_back);

        high.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call.Onclick(1);
            }
        });
        low.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call.Onclick(2);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call.Onclick(3);
            }
        });
        return dialog;
    }


    //简单提示弹框
    public static AlertDialog.Builder ShowSimpleDilog(Activity context, final OnCallSendBuddyDialog call) {
        // Builds and shows a plain prompt whose only button, 确定, reports code 0. The dialog closes
        // itself after the press.
        AlertDialog.Builder as = new AlertDialog.Builder(context);
        as.setTitle("温馨提示");
        as.setMessage("请输入笔记内容");
        // 添加 确定按钮
        as.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                call.Onclick(0);
            }
        });
        // Each show() call on a Builder creates and shows a new dialog, so the returned Builder
        // does not point to the dialog already on screen.
        as.show();
        return as;
    }

    //播放视频
    public static AlertDialog.Builder ShowSeeDilog(Activity context, final OnCallSendBuddyDialog call) {
        // Asks before playing video over a non-WiFi network. 继续观看 reports 0 and 取消 reports 1, and
        // the codes follow the labels, not the negative or positive button roles.
        AlertDialog.Builder see = new AlertDialog.Builder(context);
        see.setMessage("当前为非WiFI环境，是否使用流量观看视频?");
        see.setNegativeButton("继续观看", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                call.Onclick(0);
            }
        });
        see.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                call.Onclick(1);
            }
        });
        see.show();
        return see;
    }


    /**
     * Receives the list dialog's item clicks with the same four arguments AdapterView passes.
     */
    public interface ItemClickListener {
        void ItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    //只向上拉的list_dilog
    public static AlertDialog showFirstList(Activity context, final ItemClickListener lis,
                                            FirstRightExpand_Adapter ada) {
        // Shows the lesson list sheet using the MyDialogStyle theme. The caller supplies the
        // adapter, and item clicks pass straight to lis. The variable is final so the hide
        // button's listener can dismiss this same dialog.
        final AlertDialog show_dialog = new AlertDialog.Builder(context, R.style.MyDialogStyle)
                .create();
        show_dialog.setView(LayoutInflater.from(context).inflate(R.layout.expand_listview,
                null));

        // 必须在show()后面
        show_dialog.show();
        show_dialog.getWindow().setContentView(R.layout.expand_listview);
        Window window = show_dialog.getWindow();

        window.setWindowAnimations(R.style.take_photo_anim);
        window.setBackgroundDrawableResource(android.R.color.white);
        WindowManager.LayoutParams wlp = window.getAttributes();
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        wlp.width = d.getWidth(); // 宽度按屏幕大小
        wlp.gravity = Gravity.BOTTOM;
        if (wlp.gravity == Gravity.BOTTOM) {
            wlp.y = 0;
        }
        window.setAttributes(wlp);

        TextView can = (TextView) show_dialog.findViewById(R.id.can_listener);
        // The header shows the adapter's count at the moment the dialog opens; with 12 items it
        // reads "共12节课". It does not change if the adapter's data changes later.
        can.setText("共" + ada.getCount() + "节课");
        //隐藏键
        ImageView bottom = (ImageView) show_dialog.findViewById(R.id.bottom_hide);

        NoScrollCategoryListview list = (NoScrollCategoryListview) show_dialog.findViewById
                (R.id.expand_first_list);
        // The list gets the caller's adapter directly, so the rows reflect that adapter's data.
        list.setAdapter(ada);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            /**
             * Callback method to be invoked when an item in this AdapterView has
             * been clicked.
             * <p>
             * Implementers can call getItemAtPosition(position) if they need
             * to access the data associated with the selected item.
             *
             * @param adapterView The AdapterView where the click happened.
             * @param view        The view within the AdapterView that was clicked (this
             *                    will be a view provided by the adapter)
             * @param i           The position of the view in the adapter.
             * @param l           The row id of the item that was clicked.
             */
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The click is forwarded unchanged and the dialog stays open, so the caller
                // decides whether to dismiss it.
                lis.ItemClick(adapterView, view, i, l);
            }
        });

        bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bottom_hide image is the only control in this dialog that closes it.
                show_dialog.dismiss();
            }
        });
        return show_dialog;
    }

    //直播界面切换摄像头
    public interface OnCallLive {
        /**
         * z names the toggle (1 for camera, 2 for flash light); the button and its new checked
         * state come from the change event.
         */
        void Onclick(int z, CompoundButton compoundButton, boolean b);
    }


    /**
     * Shows the live-stream control panel with two toggles. Unlike the sheets, it does not set a
     * width or bottom gravity, so the window keeps its theme's size and position apart from the
     * zeroed offsets.
     */
    public static AlertDialog Showlivep_APP(Activity context, final OnCallLive call) {
        AlertDialog live_dialog = new AlertDialog.Builder(context).create();
        live_dialog.setView(LayoutInflater.from(context).inflate(R.layout.showlive_buju, null));

        // 必须在show()后面
        live_dialog.show();
        live_dialog.getWindow().setContentView(R.layout.showlive_buju);
        Window window = live_dialog.getWindow();

        window.setWindowAnimations(R.style.take_photo_anim);
        window.setBackgroundDrawableResource(android.R.color.white);
        WindowManager.LayoutParams wlp = window.getAttributes();

        // x and y are offsets relative to the window's current gravity; zero removes any shift
        // from that position.
        wlp.x = 0;
        wlp.y = 0;
        window.setAttributes(wlp);
        ToggleButton camera = (ToggleButton) live_dialog.findViewById(R.id.toggle_camera);
        ToggleButton flash_light = (ToggleButton) live_dialog.findViewById(R.id.toggle_flash_light);

        // Each toggle reports its own code along with the button and its checked state, so the
        // caller can read or change the toggle itself.
        camera.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                call.Onclick(1, compoundButton, b);

            }
        });

        flash_light.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                call.Onclick(2, compoundButton, b);

            }
        });

        return live_dialog;
    }

    /**
     * z is 1 for confirm, with the entered text as str, and 2 for cancel, with str set to null.
     */
    public interface OnMall_Count {
        void Onclick(int z, String str);
    }

    //用户修改购物车商品数量
    public static void showChange_CountDialog(final Context context, String str_pro, final OnMall_Count call) {
        // Builds and shows an edit dialog for a cart quantity, pre-filled with str_pro. The view
        // is inflated before the Builder is used so the EditText can be set up first.
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_product_count, null);
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        final EditText edits = (EditText) view.findViewById(R.id.change_edit);
        edits.setText(str_pro);
        // The cursor is placed after the existing text, so with "3" it sits at index 1 and typing
        // adds to the end.
        edits.setSelection(edits.length());
        edits.requestFocus();

        // 将对话框的视图对象添加到对话框中
        dialog.setView(view);
        dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                String toString = edits.getText().toString();
                // Only an empty field or the exact text "0" is rejected, with a toast instead of a
                // callback. For example, "5" calls Onclick(1, "5"). Either way, the Builder dialog
                // closes after the button press.
                if (!TextUtils.isEmpty(toString) && !toString.equals("0")) {
                    call.Onclick(1, toString);
                } else {
                    Toast.makeText(context, "请输入正确商品数量", Toast.LENGTH_SHORT).show();
                }

            }
        });
        dialog.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Cancel reports code 2 with a null string, so the callback must not read str for
                // that code.
                call.Onclick(2, null);
            }
        });

        dialog.show();

    }

    //优惠券弹框
    private static String tag = "0";

    /**
     * type is the button code (1 for close_log) and tage is the discount string held in tag when
     * the button is pressed.
     */
    public interface OnCallInputData_String {
        void inputData_Str(int type, String tage);
    }

    /**
     * Shows the coupon choice sheet with three checkboxes for discounts of "50", "20" and "0". The
     * static tag field holds the current choice and is reported when close_log is pressed.
     * tag_dollar must be non-null because equals is called on it.
     */
    public static AlertDialog showfavourableDialog(String tag_dollar, Context context, final OnCallInputData_String call) {
        final AlertDialog favourable_dialog = new AlertDialog.Builder(context).create();
        favourable_dialog.setView(LayoutInflater.from(context).inflate(R.layout.choose_favourable_log, null));
        // 必须在show()后面
        favourable_dialog.show();
        favourable_dialog.getWindow().setContentView(R.layout.choose_favourable_log);
        Window window = favourable_dialog.getWindow();

        window.setWindowAnimations(R.style.take_photo_anim);
        window.setBackgroundDrawableResource(android.R.color.white);
        WindowManager.LayoutParams wlp = window.getAttributes();
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        wlp.width = d.getWidth(); // 宽度按屏幕大小
        wlp.gravity = Gravity.BOTTOM;
        if (wlp.gravity == Gravity.BOTTOM) {
            wlp.y = 0;
        }
        window.setAttributes(wlp);
        final CheckBox Check = (CheckBox) favourable_dialog.findViewById(R.id.choose_preferential);
        final CheckBox Check_box = (CheckBox) favourable_dialog.findViewById(R.id.not_preferential);
        final CheckBox boxs = (CheckBox) favourable_dialog.findViewById(R.id.choose_preferential_small);
        Button close_log = (Button) favourable_dialog.findViewById(R.id.close_log);
        //通过传进来的值判断优惠多少选中 优惠价格  0-不优惠 20-优惠20 50-优惠50
        tag = tag_dollar;
        // tag first takes tag_dollar as given. The initial box is checked before any listener is
        // attached, so this setup does not change tag; any value other than "50" or "20" selects
        // not_preferential while tag keeps the passed string.
        if (tag_dollar.equals("50")) {
            Check.setChecked(true);
        } else if (tag_dollar.equals("20")) {
            boxs.setChecked(true);
        } else {
            Check_box.setChecked(true);
        }

        // Checking this box clears the other two before tag is written. Their listeners fire
        // during those calls and may set tag to "0", so assigning "50" last is what leaves the
        // final value correct. Unchecking the only checked box leaves none checked, and tag
        // becomes "0".
        Check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    Check_box.setChecked(false);
                    boxs.setChecked(false);
                    tag = "50";
                } else {
                    tag = "0";
                }
            }
        });
        // The no-discount box sets tag to "0" whether it is checked or unchecked, and when checked
        // it clears the other two boxes.
        Check_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    Check.setChecked(false);
                    boxs.setChecked(false);
                    tag = "0";
                } else {
                    tag = "0";
                }
            }
        });
        // Same pattern for the "20" box: its value is written after the other two boxes are
        // cleared, and unchecking it falls back to "0".
        boxs.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    Check.setChecked(false);
                    Check_box.setChecked(false);
                    tag = "20";
                } else {
                    tag = "0";
                }
            }
        });

        // close_log only reports the choice; the caller gets the returned dialog if it needs to
        // dismiss it.
        close_log.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call.inputData_Str(1, tag);
            }
        });
        return favourable_dialog;
    }

    //倒计时弹框
    public interface OntimerData {
        /**
         * s is the option code from 0 to 5; text is the current_source TextView only for code 3
         * and null for every other code.
         */
        void intimerData(int s, TextView text);
    }

    /**
     * Shows the sleep-timer sheet with the MyDialogStyle theme. timer_operation picks the label
     * shown for the current-audio option, and each row reports its own code through back.
     */
    public static AlertDialog showDaoJishiDialog(final boolean timer_operation,
                                                 final Context context, final OntimerData back) {
        AlertDialog timer_dialog = new AlertDialog.Builder(context, R.style.MyDialogStyle).create();
        timer_dialog.setView(LayoutInflater.from(context).inflate(R.layout.timer_layout,
                null));

        // 必须在show()后面
        timer_dialog.show();
        timer_dialog.getWindow().setContentView(R.layout.timer_layout);
        Window window = timer_dialog.getWindow();

        window.setWindowAnimations(R.style.take_photo_anim);
        window.setBackgroundDrawableResource(android.R.color.white);
        WindowManager.LayoutParams wlp = window.getAttributes();
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        wlp.width = d.getWidth(); // 宽度按屏幕大小
        wlp.gravity = Gravity.BOTTOM;
        if (wlp.gravity == Gravity.BOTTOM) {
            wlp.y = 0;
        }
        window.setAttributes(wlp);
        LinearLayout thirty = (LinearLayout) timer_dialog.findViewById(R.id.thirty_times);
        LinearLayout sixty = (LinearLayout) timer_dialog.findViewById(R.id.sixty_times);
        LinearLayout ninty = (LinearLayout) timer_dialog.findViewById(R.id.ninty_times);
        LinearLayout current_close = (LinearLayout) timer_dialog.findViewById(R.id.current_close);
        LinearLayout closing_timer = (LinearLayout) timer_dialog.findViewById(R.id.closing_timer);

        TextView dismiss_dialog = (TextView) timer_dialog.findViewById(R.id.dismiss_dialog);
        final TextView text_c = (TextView) timer_dialog.findViewById(R.id.current_source);
        // 根据传入的状态显示当前音频的处理方式
        if (timer_operation) {
            // true shows the "close after the current audio" label and false shows the "repeat the
            // current audio" label; the label is set only here, when the dialog opens.
            text_c.setText("播放完当前音频关闭");
        } else {
            text_c.setText("重复播放当前音频");
        }

        // The rows map to codes in this order: thirty 0, sixty 1, ninty 2, current_close 3,
        // closing_timer 4, dismiss_dialog 5. None of them closes the dialog.
        thirty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back.intimerData(0, null);
            }
        });
        sixty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back.intimerData(1, null);
            }
        });
        ninty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back.intimerData(2, null);
            }
        });
        current_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this row passes text_c, so the callback can change the current-audio label
                // while the dialog stays open.
                back.intimerData(3, text_c);
            }
        });
        closing_timer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back.intimerData(4, null);
            }
        });
        dismiss_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back.intimerData(5, null);
            }
        });
        return timer_dialog;

    }


}
