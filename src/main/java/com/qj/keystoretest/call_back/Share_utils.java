/*
 * Shared registry that lets one part of the app install a listener and another part fetch and call
 * it, with one slot per callback interface. getInstance lazily creates the only instance, and each
 * slot has a setter, a getter and a remove method that sets it back to null. A setter overwrites
 * whatever listener is already in its slot, so only the latest registrant receives calls, and a
 * getter returns null until something is set or after removal. Because a static field keeps the
 * instance, every stored listener stays reachable until its own remove method runs.
 */
package com.qj.keystoretest.call_back;

/**
 * 单例封装回调，
 * 注意：手动释放
 */

public class Share_utils {
    /**
     * Filled on the first getInstance call and never reset, so every caller shares the same slots.
     */
    private static Share_utils instance;
    /**
     * Each field below is one listener slot: null until its setter runs, and null again after its
     * remove method.
     */
    private share_dilogCallBack share_dilog_callBack;
    private Player_Callback playcallback;
    private Media_playerCallBack media_playerCallBack;
    private Notice_CallBack notice_callBack;
    private DataList_Callback dataList_callback;
    private Checkbox_CallBack checkbox_callBack;
    private TextView_CallBack textView_callBack;
    private Voice_DirDataCallBack voice_dirDataCallBack;
    private Show_Nb_DialogCallBack show_nb_dialogCallBack;
    private First_PlayData_CallBack first_playData_callBack;
    private Send_board_backCall send_board_backCall;
    private None_Update_CallBack none_update_callBack;
    private AdapterBtns_CallBack adapterBtns_callBack;
    private Change_Address_CallBack change_address_callBack;
    private Mall_CarChecked_CallBack mall_carChecked_callBack;
    private ChangePrice_CallBack changePrice_callBack;
    private Build_defaultAdr_CallBack   build_defaultAdr_callBack;
    private OrderDetails_BtnCallBack orderDetails_btnCallBack;
    private TimingCall_Back  timingCall_back;
    private TimingComplete_Back  timingComplete_back;
    private NetEvevt_CallBack  netEvevt_callBack;
    private Add_CountCallBack add_countCallBack;
    private Solve_Event_CallBack   solve_event_callBack;
    /**
     * Synchronized so two threads making the first call at once cannot each create an instance;
     * later calls just return the stored one.
     */
    public static synchronized Share_utils getInstance() {
        if (instance == null) {
            instance = new Share_utils();
        }
        return instance;
    }

    /**
     * Replaces any listener already set; passing null has the same effect as
     * remove_share_dilog_callBack.
     */
    public  void setOnCallbback(share_dilogCallBack callBack) {

        share_dilog_callBack = callBack;

    }

    /**
     * Returns null when nothing is registered, so callers must check before invoking changestate.
     */
    public  share_dilogCallBack getOnCallbback() {
        return share_dilog_callBack;

    }

    /**
     * Like every getter here, returns the slot's current value with no default, so the result may
     * be null.
     */
    public Player_Callback getPlaycallback() {
        return playcallback;
    }

    /**
     * Like every setter here, overwrites the previous listener without telling it; the last call
     * wins.
     */
    public void setPlaycallback(Player_Callback playcallback) {
        this.playcallback = playcallback;
    }

    public Media_playerCallBack getMedia_playerCallBack() {
        return media_playerCallBack;
    }

    /**
     * For example, if screen A sets this slot and then screen B sets it, calls reach only B; if B
     * later removes it, the slot becomes null and A is not restored.
     */
    public void setMedia_playerCallBack(Media_playerCallBack media_playerCallBack) {
        this.media_playerCallBack = media_playerCallBack;
    }

    public Notice_CallBack getNotice_callBack() {
        return notice_callBack;
    }

    /**
     * Notice_CallBack takes no arguments, so the listener learns nothing beyond the fact of the
     * call.
     */
    public void setNotice_callBack(Notice_CallBack notice_callBack) {
        this.notice_callBack = notice_callBack;
    }

    public DataList_Callback getDataList_callback() {
        return dataList_callback;
    }

    /**
     * Both lists reach the listener in one call; the registry keeps only the listener, never the
     * lists.
     */
    public void setDataList_callback(DataList_Callback dataList_callback) {
        this.dataList_callback = dataList_callback;
    }

    public Checkbox_CallBack getCheckbox_callBack() {
        return checkbox_callBack;
    }

    public void setCheckbox_callBack(Checkbox_CallBack checkbox_callBack) {
        this.checkbox_callBack = checkbox_callBack;
    }

    public TextView_CallBack getTextView_callBack() {
        return textView_callBack;
    }

    public void setTextView_callBack(TextView_CallBack textView_callBack) {
        this.textView_callBack = textView_callBack;
    }

    public Voice_DirDataCallBack getVoice_dirDataCallBack() {
        return voice_dirDataCallBack;
    }

    public void setVoice_dirDataCallBack(Voice_DirDataCallBack voice_dirDataCallBack) {
        this.voice_dirDataCallBack = voice_dirDataCallBack;
    }

    public Show_Nb_DialogCallBack getShow_nb_dialogCallBack() {
        return show_nb_dialogCallBack;
    }

    /**
     * Holds the listener for the long Show_NbListener call; nothing here checks its arguments.
     */
    public void setShow_nb_dialogCallBack(Show_Nb_DialogCallBack show_nb_dialogCallBack) {
        this.show_nb_dialogCallBack = show_nb_dialogCallBack;
    }

    public First_PlayData_CallBack getFirst_playData_callBack() {
        return first_playData_callBack;
    }

    public void setFirst_playData_callBack(First_PlayData_CallBack first_playData_callBack) {
        this.first_playData_callBack = first_playData_callBack;
    }

    public Send_board_backCall getSend_board_backCall() {
        return send_board_backCall;
    }

    /**
     * Send_board_backCall has no arguments, so one listener slot covers the whole signal.
     */
    public void setSend_board_backCall(Send_board_backCall send_board_backCall) {
        this.send_board_backCall = send_board_backCall;
    }

    public None_Update_CallBack getNone_update_callBack() {
        return none_update_callBack;
    }

    public void setNone_update_callBack(None_Update_CallBack none_update_callBack) {
        this.none_update_callBack = none_update_callBack;
    }

    public AdapterBtns_CallBack getAdapterBtns_callBack() {
        return adapterBtns_callBack;
    }

    public void setAdapterBtns_callBack(AdapterBtns_CallBack adapterBtns_callBack) {
        this.adapterBtns_callBack = adapterBtns_callBack;
    }

    public Change_Address_CallBack getChange_address_callBack() {
        return change_address_callBack;
    }

    public void setChange_address_callBack(Change_Address_CallBack change_address_callBack) {
        this.change_address_callBack = change_address_callBack;
    }

    public Mall_CarChecked_CallBack getMall_carChecked_callBack() {
        return mall_carChecked_callBack;
    }

    public void setMall_carChecked_callBack(Mall_CarChecked_CallBack mall_carChecked_callBack) {
        this.mall_carChecked_callBack = mall_carChecked_callBack;
    }

    public ChangePrice_CallBack getChangePrice_callBack() {
        return changePrice_callBack;
    }

    /**
     * Only one position-based price listener can be active; a second set replaces the first.
     */
    public void setChangePrice_callBack(ChangePrice_CallBack changePrice_callBack) {
        this.changePrice_callBack = changePrice_callBack;
    }

    public Build_defaultAdr_CallBack getBuild_defaultAdr_callBack() {
        return build_defaultAdr_callBack;
    }

    public void setBuild_defaultAdr_callBack(Build_defaultAdr_CallBack build_defaultAdr_callBack) {
        this.build_defaultAdr_callBack = build_defaultAdr_callBack;
    }

    public OrderDetails_BtnCallBack getOrderDetails_btnCallBack() {
        return orderDetails_btnCallBack;
    }

    public void setOrderDetails_btnCallBack(OrderDetails_BtnCallBack orderDetails_btnCallBack) {
        this.orderDetails_btnCallBack = orderDetails_btnCallBack;
    }

    public TimingCall_Back getTimingCall_back() {
        return timingCall_back;
    }

    /**
     * This slot and the TimingComplete_Back slot are set and cleared independently, so one can be
     * null while the other is not.
     */
    public void setTimingCall_back(TimingCall_Back timingCall_back) {
        this.timingCall_back = timingCall_back;
    }

    public TimingComplete_Back getTimingComplete_back() {
        return timingComplete_back;
    }

    public void setTimingComplete_back(TimingComplete_Back timingComplete_back) {
        this.timingComplete_back = timingComplete_back;
    }

    public NetEvevt_CallBack getNetEvevt_callBack() {
        return netEvevt_callBack;
    }

    /**
     * One network listener at a time; a newer registration silently takes over.
     */
    public void setNetEvevt_callBack(NetEvevt_CallBack netEvevt_callBack) {
        this.netEvevt_callBack = netEvevt_callBack;
    }

    public Add_CountCallBack getAdd_countCallBack() {
        return add_countCallBack;
    }

    public void setAdd_countCallBack(Add_CountCallBack add_countCallBack) {
        this.add_countCallBack = add_countCallBack;
    }

    public Solve_Event_CallBack getSolve_event_callBack() {
        return solve_event_callBack;
    }

    /**
     * Last setter of the registry; like the others it accepts null.
     */
    public void setSolve_event_callBack(Solve_Event_CallBack solve_event_callBack) {
        this.solve_event_callBack = solve_event_callBack;
    }

    /**
     * Private so getInstance is the only way to obtain the registry.
     */
    private Share_utils() {
    }


    /**
     * Clears the slot so the static instance no longer holds the listener; the getter returns null
     * until the slot is set again.
     */
    public void remove_share_dilog_callBack() {
        this.share_dilog_callBack = null;
    }


    /**
     * Clears only the player slot; every other registration stays in place.
     */
    public void remove_playcallback() {
        this.playcallback = null;
    }


    public void remove_media_playerCallBack() {
        this.media_playerCallBack = null;
    }


    public void remove_notice_callBack() {
        this.notice_callBack = null;
    }


    public void remove_dataList_callback() {
        this.dataList_callback = null;
    }


    public void remove_checkbox_callBack() {
        this.checkbox_callBack = null;
    }


    public void remove_textView_callBack() {
        this.textView_callBack = null;
    }

    public void remove_voice_dirDataCallBack() {
        this.voice_dirDataCallBack = null;
    }


    public void remove_show_nb_dialogCallBack() {
        this.show_nb_dialogCallBack = null;
    }


    /**
     * Clears the slot even if a different owner set it last, so owners should remove only what
     * they registered.
     */
    public void remove_first_playData_callBack() {
        this.first_playData_callBack = null;
    }


    public void remove_send_board_backCall() {
        this.send_board_backCall = null;
    }


    public void remove_none_update_callBack() {
        this.none_update_callBack = null;
    }


    public void remove_adapterBtns_callBack() {
        this.adapterBtns_callBack = null;
    }


    public void remove_change_address_callBack() {
        this.change_address_callBack = null;
    }


    public void remove_mall_carChecked_callBack() {
        this.mall_carChecked_callBack = null;
    }


    public void remove_changePrice_callBack() {
        this.changePrice_callBack = null;
    }


    public void remove_build_defaultAdr_callBack() {
        this.build_defaultAdr_callBack = null;
    }


    public void remove_orderDetails_btnCallBack() {
        this.orderDetails_btnCallBack = null;
    }


    /**
     * Clears the timing slot but leaves the TimingComplete_Back slot untouched.
     */
    public void remove_timingCall_back() {
        this.timingCall_back = null;
    }


    public void remove_timingComplete_back() {
        this.timingComplete_back = null;
    }


    public void remove_netEvevt_callBack() {
        this.netEvevt_callBack = null;
    }


    public void remove_add_countCallBack() {
        this.add_countCallBack = null;
    }


    /**
     * Last of the remove methods; nothing clears every slot at once, so each owner clears its own.
     */
    public void remove_solve_event_callBack() {
        this.solve_event_callBack = null;
    }


}
