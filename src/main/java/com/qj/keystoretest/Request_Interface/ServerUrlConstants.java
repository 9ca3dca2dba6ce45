/*
 * Supplies, through static getters, the relative endpoint paths that RequestServes posts to, so
 * other code can name an endpoint with a method call instead of a literal. Each getter only
 * returns a fixed string and keeps no state. The strings mirror the RequestServes paths in the
 * same order, except the product list path, which comes last here. Because annotation values must
 * be constants, RequestServes cannot call these getters, so a path changed in one file has to be
 * changed in the other as well.
 */
package com.qj.keystoretest.Request_Interface;

/**
 * Only static members are declared, so callers use the getters on the class without creating an
 * instance.
 */
public class ServerUrlConstants {
    //获取验证码
    public static String getCodeUrl(){
        // The getter name and the path differ, so match this to RequestServes.code by the string
        // yzm1, not by the name.
        return "yzm1";
    }
    //获取验证码
    public static String getCodeUrls(){
        // getCodeUrls returns yzm2, the path of RequestServes.codes, not the same path as
        // getCodeUrl.
        return "yzm2";
    }
    //注册
    public static String getregisterUrl(){
        // The string is relative; with a base URL path of /v1/ it resolves to /v1/register, as in
        // the RequestServes call.
        return "register";
    }
    //登录
    public static String getloginUrl(){
        return "login";
    }
    //忘记密码
    public static String getforgetpassUrl(){
        return "forgetpass";
    }
    //修改密码
    public static String getpasseditUrl(){
        return "passedit";
    }
    //关于我们
    public static String getuser_agreementUrl(){
        return "user_agreement";
    }
    //首页广告滚动页
    public static String getflashUrl(){
        return "flash";
    }
    //课堂
    public static String getkeUrl(){
        return "ke";
    }
    //收奖励导航栏
    public static String getshou_jiangUrl(){
        return "shou_jiang";
    }
    //课程列表
    public static String getcourse_lieUrl(){
        return "course_lie";
    }
    //课程详情
    public static String getcourse_xqUrl(){
        return "course_xq";
    }
    //写我的分享语
    public static String getxieUrl(){
        return "xie";
    }
    //用户上传头像
    public static String getupUrl(){
        return "up";
    }
    //获取用户头像
    public static String getqu_upUrl(){
        // Like every getter here, a new string object is not built per call; the literal is
        // interned, so repeated calls return the same instance.
        return "qu_up";
    }
    //体验课程详情
    public static String getti_testUrl(){
        return "ti_test";
    }
    //查询签到奖励
    public static String getcha_qianUrl(){
        return "cha_qian";
    }
    //签到
    public static String getqianUrl(){
        return "qian";
    }
    //个人中心
    public static String getgeUrl(){
        return "ge";
    }
    //用户分享语
    public static String getus_xieUrl(){
        return "us_xie";
    }
    //我的融豆
    public static String getbonusUrl(){
        return "bonus";
    }
    //我的购买记录
    public static String getgouUrl(){
        return "gou";
    }
    //申请提现
    public static String getus_withdrawalsUrl(){
        return "us_withdrawals";
    }
    //反馈
    public static String getfeedbackUrl(){
        return "feedback";
    }
    //用户信息
    public static String getusUrl(){
        return "us";
    }
    //消息中心
    public static String getmessageUrl(){
        return "message";
    }
    //搜索
    public static String getsearchUrl(){
        return "search";
    }
    //课程分类
    public static String getleiUrl(){
        return "lei";
    }
    //课程筛选列表
    public static String getlei_keUrl(){
        return "lei_ke";
    }
    //课程测试
    public static final String gettestUrl() {
        // From here on the getters are static final; on a static method, final only stops a
        // subclass from hiding it, so they are called exactly like the ones above.
        return "test";
    }
    //微店首页
    public static final String getwdUrl() {
        return "wd";
    }
    //团队理财师
    public static final String getuser_tuan_yiUrl() {
        return "user_tuan_yi";
    }
    //团队金融顾问
    public static final String getuser_tuan_erUrl() {
        return "user_tuan_er";
    }
    //团队市场专员
    public static final String getuser_tuan_sanUrl() {
        return "user_tuan_san";
    }
    //二维码
    public static final String getscerweima2Url() {
        return "scerweima2";
    }
    //公告详情
    public static final String getji_xqUrl() {
        return "ji_xq";
    }
    //公告列表
    public static final String getjieUrl() {
        return "jie";
    }
    //查询当前用户可使用红包数量 用于判断购买课程使用
    public static final String gethongUrl() {
        return "hong";
    }
    //校验用户推荐人
    public static final String gettuanUrl() {
        return "tuan";
    }
    //推荐人搜索加群记录
    public static final String getshow_registerUrl() {
        return "show_register";
    }
    //积分兑换
    public static final String getintegral_duiUrl() {
        return "integral_dui";
    }
    //提现详情
    public static final String gettx_recordUrl() {
        return "tx_record";
    }
    //调支付宝统一下单
    public static final String getzfappUrl() {
        return "zfapp";
    }
    //调支付宝统一下单
    public static final String getzf_gouUrl() {
        return "zf_gou";
    }
    /**
     * Returns cha_jiao, the path of RequestServes.cha_jiao; it has no description of its own above
     * it.
     */
    public static final String getcha_jiaoUrl() {
        return "cha_jiao";
    }
    //支付宝交付定金
    public static final String getzf_jiaoUrl() {
        return "zf_jiao";
    }
    //支付宝回调
    public static final String getnotifyUrl() {
        // notify is the path of RequestServes.notify(Map); this getter only returns the string and
        // sends nothing.
        return "notify";
    }
    //查询微交定金使用
    public static final String getcourse_weiUrl() {
        return "course_wei";
    }
    //微信创建支付订单
    public static final String getwei_jiao_payUrl() {
        return "wei_jiao_pay";
    }
    //微信微代商品定金
    public static final String getwei_dai_payUrl() {
        return "wei_dai_pay";
    }
    //奖励导航栏
    public static final String getjiangUrl() {
        return "jiang";
    }
    //修改信息
    public static final String getusereditUrl() {
        return "useredit";
    }
    //页面导航点击广告
    public static final String getyaoUrl() {
        return "yao";
    }
    //首页滚动公告
    public static final String getbaseUrl() {
        // Despite the name, this is the path of the base endpoint, not a Retrofit base URL; it has
        // no scheme or host, so Retrofit's baseUrl would reject it.
        return "base";
    }
    //课程更新
    public static final String getcourse_gengUrl() {
        return "course_geng";
    }
    //查询进度
    public static final String getboUrl() {
        return "bo";
    }
    //查询所有商品详情
    public static final String getproductUrl() {
        return "product";
    }
    //查询单个商品详情
    public static final String getproduct_xqUrl() {
        return "product_xq";
    }
    //查询所有商品详情
    public static final String getproduct_orderUrl() {
        return "product_order";
    }
    //查询商品列表
    public static final String getshopUrl() {
        return "shop";
    }
    //查询购物车
    public static final String getcha_shopUrl() {
        return "cha_shop";
    }
    //添加商品至购物车
    public static final String getadd_receiptUrl() {
        return "add_receipt";
    }
    //查询购物车商品详情
    public static final String getselect_receiptUrl() {
        return "select_receipt";
    }
    //修改商品数量
    public static final String getsave_receiptUrl() {
        return "save_receipt";
    }
    //删除购物车商品
    public static final String getdelete_receiptUrl() {
        return "delete_receipt";
    }
    //查询商品图片
    public static final String getproduct_imgUrl() {
        return "product_img";
    }
    //删除购物车订单
    public static final String getdelete_shopUrl() {
        return "delete_shop";
    }
    //商品订单生产
    public static final String getpro_orderUrl() {
        return "pro_order";
    }
    //购买提货订单生产
    public static final String getgou_ti_orderUrl() {
        return "gou_ti_order";
    }
    //商城导航栏滚动图
    public static final String getpro_flashUrl() {
        return "pro_flash";
    }
    //奖励商品购买订单生产
    public static final String getjiang_gouUrl() {
        return "jiang_gou";
    }
    //商品选择红包
    public static final String getselect_hongUrl() {
        return "select_hong";
    }
    //直接购买商品订单生产
    public static final String getzhi_pro_orderUrl() {
        return "zhi_pro_order";
    }
    //领取商品订单生产
    public static final String getgou_orderUrl() {
        return "gou_order";
    }
    //领取转购物车
    public static final String getmo_receiptUrl() {
        return "mo_receipt";
    }
    //领取转直接购买
    public static final String getgou_order1Url() {
        // gou_order1 is a separate path from gou_order returned by getgou_orderUrl just above.
        return "gou_order1";
    }
    //课程结束导航拦
    public static final String getgou_guoUrl() {
        return "gou_guo";
    }
    //提货订单查询
    public static final String getqu_pro_orderUrl() {
        return "qu_pro_order";
    }
    //平台抵扣红包金额
    public static final String getdeductibleUrl() {
        return "deductible";
    }
    //融书馆列表
    public static final String getlisten_bookUrl() {
        return "listen_book";
    }
    //融书馆热门
    public static final String gethot_bookUrl() {
        return "hot_book";
    }
    //融书馆详情
    public static final String getbook_xqUrl() {
        return "book_xq";
    }
    //融书馆分类
    public static final String getbook_leiUrl() {
        return "book_lei";
    }
    //融书馆全部列表
    public static final String getall_bookUrl() {
        return "all_book";
    }
    //融书馆购买
    public static final String getbook_gouUrl() {
        return "book_gou";
    }
    //融书馆查询精品课程进度
    public static final String getcha_boUrl() {
        return "cha_bo";
    }
    //使融书馆课程所对应的精品课进度推进
    public static final String getcha_bo_keUrl() {
        // cha_bo_ke is distinct from cha_bo above; both match RequestServes methods of the same
        // names.
        return "cha_bo_ke";
    }
    //融书馆课程购买分享
    public static final String getbook_gou1Url() {
        // book_gou1 differs from book_gou only by its trailing 1, so a typo here sends a request
        // to the other endpoint.
        return "book_gou1";
    }
    //获取商品列表
    public static final String getProductListUrl() {
        // api/app/item is the only path here with slashes and the one RequestServes fetches with
        // GET through ProductList; it is still relative, so it lands under the base URL.
        return "api/app/item";
    }
}
