package com.qj.keystoretest.Request_Interface;

public class ServerUrlConstants {
    //获取验证码
    public static String getCodeUrl(){
        String codeurl = "yzm1";
        return codeurl ;
    }
    //获取验证码
    public static String getCodeUrls(){
        String codeurlss = "yzm2";
        return codeurlss ;
    }
    //注册
    public static String getregisterUrl(){
        String registerurl = "register";
        return registerurl ;
    }
    //登录
    public static String getloginUrl(){
        String loginurl = "login";
        return loginurl ;
    }
    //忘记密码
    public static String getforgetpassUrl(){
        String forgetpassurl = "forgetpass";
        return forgetpassurl ;
    }
    //修改密码
    public static String getpasseditUrl(){
        String passediturl = "passedit";
        return passediturl ;
    }
    //关于我们
    public static String getuser_agreementUrl(){
        String user_agreementurl = "user_agreement";
        return user_agreementurl ;
    }
    //首页广告滚动页
    public static String getflashUrl(){
        String flashurl = "flash";
        return flashurl ;
    }
    //课堂
    public static String getkeUrl(){
        String keurl = "ke";
        return keurl ;
    }
    //收奖励导航栏
    public static String getshou_jiangUrl(){
        String shou_jiangurl = "shou_jiang";
        return shou_jiangurl ;
    }
    //课程列表
    public static String getcourse_lieUrl(){
        String course_lieurl = "course_lie";
        return course_lieurl ;
    }
    //课程详情
    public static String getcourse_xqUrl(){
        String course_xqurl = "course_xq";
        return course_xqurl ;
    }
    //写我的分享语
    public static String getxieUrl(){
        String xieurl = "xie";
        return xieurl ;
    }
    //用户上传头像
    public static String getupUrl(){
        String upurl = "up";
        return upurl ;
    }
    //获取用户头像
    public static String getqu_upUrl(){
        String qu_upurl = "qu_up";
        return qu_upurl ;
    }
    //体验课程详情
    public static String getti_testUrl(){
        String ti_testurl = "ti_test";
        return ti_testurl ;
    }
    //查询签到奖励
    public static String getcha_qianUrl(){
        String cha_qianurl = "cha_qian";
        return cha_qianurl ;
    }
    //签到
    public static String getqianUrl(){
        String qianurl = "qian";
        return qianurl ;
    }
    //个人中心
    public static String getgeUrl(){
        String geurl = "ge";
        return geurl ;
    }
    //用户分享语
    public static String getus_xieUrl(){
        String us_xieurl = "us_xie";
        return us_xieurl ;
    }
    //我的融豆
    public static String getbonusUrl(){
        String bonusurl = "bonus";
        return bonusurl ;
    }
    //我的购买记录
    public static String getgouUrl(){
        String gouurl = "gou";
        return gouurl ;
    }
    //申请提现
    public static String getus_withdrawalsUrl(){
        String us_withdrawalsurl = "us_withdrawals";
        return us_withdrawalsurl ;
    }
    //反馈
    public static String getfeedbackUrl(){
        String feedbackurl = "feedback";
        return feedbackurl ;
    }
    //用户信息
    public static String getusUrl(){
        String usurl = "us";
        return usurl ;
    }
    //消息中心
    public static String getmessageUrl(){
        String messageurl = "message";
        return messageurl ;
    }
    //搜索
    public static String getsearchUrl(){
        String searchurl = "search";
        return searchurl ;
    }
    //课程分类
    public static String getleiUrl(){
        String leiurl = "lei";
        return leiurl ;
    }
    //课程筛选列表
    public static String getlei_keUrl(){
        String lei_keurl = "lei_ke";
        return lei_keurl ;
    }
    //课程测试
    public static final String gettestUrl() {
        String testurl = "test";
        return  testurl;
    }
    //微店首页
    public static final String getwdUrl() {
        String wdurl = "wd";
        return  wdurl;
    }
    //团队理财师
    public static final String getuser_tuan_yiUrl() {
        String user_tuan_yiurl = "user_tuan_yi";
        return  user_tuan_yiurl;
    }
    //团队金融顾问
    public static final String getuser_tuan_erUrl() {
        String user_tuan_erurl = "user_tuan_er";
        return  user_tuan_erurl;
    }
    //团队市场专员
    public static final String getuser_tuan_sanUrl() {
        String user_tuan_sanurl = "user_tuan_san";
        return  user_tuan_sanurl;
    }
    //二维码
    public static final String getscerweima2Url() {
        String scerweima2url = "scerweima2";
        return  scerweima2url;
    }
    //公告详情
    public static final String getji_xqUrl() {
        String ji_xqurl = "ji_xq";
        return  ji_xqurl;
    }
    //公告列表
    public static final String getjieUrl() {
        String jieurl = "jie";
        return  jieurl;
    }
    //查询当前用户可使用红包数量 用于判断购买课程使用
    public static final String gethongUrl() {
        String hongurl = "hong";
        return  hongurl;
    }
    //校验用户推荐人
    public static final String gettuanUrl() {
        String tuanurl = "tuan";
        return  tuanurl;
    }
    //推荐人搜索加群记录
    public static final String getshow_registerUrl() {
        String show_registerurl = "show_register";
        return  show_registerurl;
    }
    //积分兑换
    public static final String getintegral_duiUrl() {
        String integral_duiurl = "integral_dui";
        return  integral_duiurl;
    }
    //提现详情
    public static final String gettx_recordUrl() {
        String tx_recordurl = "tx_record";
        return  tx_recordurl;
    }
    //调支付宝统一下单
    public static final String getzfappUrl() {
        String zfappurl = "zfapp";
        return  zfappurl;
    }
    //调支付宝统一下单
    public static final String getzf_gouUrl() {
        String zf_gouurl = "zf_gou";
        return  zf_gouurl;
    }
    public static final String getcha_jiaoUrl() {
        String cha_jiaourl = "cha_jiao";
        return  cha_jiaourl;
    }
    //支付宝交付定金
    public static final String getzf_jiaoUrl() {
        String zf_jiaourl = "zf_jiao";
        return  zf_jiaourl;
    }
    //支付宝回调
    public static final String getnotifyUrl() {
        String notifyurl = "notify";
        return  notifyurl;
    }
    //查询微交定金使用
    public static final String getcourse_weiUrl() {
        String course_weiurl = "course_wei";
        return  course_weiurl;
    }
    //微信创建支付订单
    public static final String getwei_jiao_payUrl() {
        String wei_jiao_payurl = "wei_jiao_pay";
        return  wei_jiao_payurl;
    }
    //微信微代商品定金
    public static final String getwei_dai_payUrl() {
        String wei_dai_payurl = "wei_dai_pay";
        return  wei_dai_payurl;
    }
    //奖励导航栏
    public static final String getjiangUrl() {
        String jiangurl = "jiang";
        return  jiangurl;
    }
    //修改信息
    public static final String getusereditUrl() {
        String useredit = "useredit";
        return  useredit;
    }
    //页面导航点击广告
    public static final String getyaoUrl() {
        String yaourl = "yao";
        return  yaourl;
    }
    //首页滚动公告
    public static final String getbaseUrl() {
        String baseurl = "base";
        return  baseurl;
    }
    //课程更新
    public static final String getcourse_gengUrl() {
        String course_gengurl = "course_geng";
        return  course_gengurl;
    }
    //查询进度
    public static final String getboUrl() {
        String bourl = "bo";
        return  bourl;
    }
    //查询所有商品详情
    public static final String getproductUrl() {
        String producturl = "product";
        return  producturl;
    }
    //查询单个商品详情
    public static final String getproduct_xqUrl() {
        String product_xqurl = "product_xq";
        return  product_xqurl;
    }
    //查询所有商品详情
    public static final String getproduct_orderUrl() {
        String product_orderurl = "product_order";
        return  product_orderurl;
    }
    //查询商品列表
    public static final String getshopUrl() {
        String shopurl = "shop";
        return  shopurl;
    }
    //查询购物车
    public static final String getcha_shopUrl() {
        String cha_shopurl = "cha_shop";
        return  cha_shopurl;
    }
    //添加商品至购物车
    public static final String getadd_receiptUrl() {
        String add_receiptUrl = "add_receipt";
        return  add_receiptUrl;
    }
    //查询购物车商品详情
    public static final String getselect_receiptUrl() {
        String select_receiptUrl = "select_receipt";
        return  select_receiptUrl;
    }
    //修改商品数量
    public static final String getsave_receiptUrl() {
        String save_receiptUrl = "save_receipt";
        return  save_receiptUrl;
    }
    //删除购物车商品
    public static final String getdelete_receiptUrl() {
        String delete_receiptUrl = "delete_receipt";
        return  delete_receiptUrl;
    }
    //查询商品图片
    public static final String getproduct_imgUrl() {
        String product_imgUrl = "product_img";
        return  product_imgUrl;
    }
    //删除购物车订单
    public static final String getdelete_shopUrl() {
        String delete_shopUrl = "delete_shop";
        return  delete_shopUrl;
    }
    //商品订单生产
    public static final String getpro_orderUrl() {
        String pro_orderurl = "pro_order";
        return  pro_orderurl;
    }
    //购买提货订单生产
    public static final String getgou_ti_orderUrl() {
        String gou_ti_order = "gou_ti_order";
        return  gou_ti_order;
    }
    //商城导航栏滚动图
    public static final String getpro_flashUrl() {
        String pro_flash = "pro_flash";
        return  pro_flash;
    }
    //奖励商品购买订单生产
    public static final String getjiang_gouUrl() {
        String jiang_gou = "jiang_gou";
        return  jiang_gou;
    }
    //商品选择红包
    public static final String getselect_hongUrl() {
        String select_hong = "select_hong";
        return  select_hong;
    }
    //直接购买商品订单生产
    public static final String getzhi_pro_orderUrl() {
        String zhi_pro_order = "zhi_pro_order";
        return  zhi_pro_order;
    }
    //领取商品订单生产
    public static final String getgou_orderUrl() {
        String gou_order = "gou_order";
        return  gou_order;
    }
    //领取转购物车
    public static final String getmo_receiptUrl() {
        String mo_receipt = "mo_receipt";
        return  mo_receipt;
    }
    //领取转直接购买
    public static final String getgou_order1Url() {
        String gou_order1 = "gou_order1";
        return  gou_order1;
    }
    //课程结束导航拦
    public static final String getgou_guoUrl() {
        String gou_guo = "gou_guo";
        return  gou_guo;
    }
    //提货订单查询
    public static final String getqu_pro_orderUrl() {
        String qu_pro_order = "qu_pro_order";
        return  qu_pro_order;
    }
    //平台抵扣红包金额
    public static final String getdeductibleUrl() {
        String deductible = "deductible";
        return  deductible;
    }
    //融书馆列表
    public static final String getlisten_bookUrl() {
        String listen_book = "listen_book";
        return  listen_book;
    }
    //融书馆热门
    public static final String gethot_bookUrl() {
        String hot_book = "hot_book";
        return  hot_book;
    }
    //融书馆详情
    public static final String getbook_xqUrl() {
        String book_xq = "book_xq";
        return  book_xq;
    }
    //融书馆分类
    public static final String getbook_leiUrl() {
        String book_lei = "book_lei";
        return  book_lei;
    }
    //融书馆全部列表
    public static final String getall_bookUrl() {
        String all_book = "all_book";
        return  all_book;
    }
    //融书馆购买
    public static final String getbook_gouUrl() {
        String book_gou = "book_gou";
        return  book_gou;
    }
    //融书馆查询精品课程进度
    public static final String getcha_boUrl() {
        String cha_bo = "cha_bo";
        return  cha_bo;
    }
    //使融书馆课程所对应的精品课进度推进
    public static final String getcha_bo_keUrl() {
        String cha_bo_ke = "cha_bo_ke";
        return  cha_bo_ke;
    }
    //融书馆课程购买分享
    public static final String getbook_gou1Url() {
        String book_gou1 = "book_gou1";
        return  book_gou1;
    }
    //获取商品列表
    public static final String getProductListUrl() {
        String productlisturl = "api/app/item";
        return  productlisturl;
    }
}
