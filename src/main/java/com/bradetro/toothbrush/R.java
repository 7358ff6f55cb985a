package com.bradetro.toothbrush;

public final class R {

    private R() {
    }

    public static final class id {

        private id() {
        }

        public static int HomeFragment = 2131296269;

        public static int appBar = 2131296367;

        public static int banner = 2131296375;

        public static int barChart = 2131296378;

        public static int barChartDur = 2131296379;

        public static int bottom_v = 2131296423;

        public static int bt_scan = 2131296433;

        public static int bt_send = 2131296434;

        public static int btnSetUpMfa = 2131296435;

        public static int calendarPicker = 2131296440;

        public static int calendar_body_content = 2131296441;

        public static int calendar_body_week = 2131296442;

        public static int cbBrushHead = 2131296447;

        public static int cbMode = 2131296448;

        public static int contentTextView = 2131296479;

        public static int dialog_modal_cancel = 2131296506;

        public static int dialog_modal_ok = 2131296507;

        public static int edAddress = 2131296531;

        public static int edAmount = 2131296532;

        public static int edCode = 2131296533;

        public static int edDeviceId = 2131296534;

        public static int edEmail = 2131296535;

        public static int edRecordId = 2131296536;

        public static int ed_code = 2131296537;

        public static int ed_content = 2131296538;

        public static int ed_email = 2131296539;

        public static int ed_name = 2131296540;

        public static int etEmail = 2131296553;

        public static int etEmailHint = 2131296554;

        public static int etEmailVer = 2131296555;

        public static int fl_buy = 2131296573;

        public static int fragment_host = 2131296582;

        public static int guidePages = 2131296595;

        public static int handle = 2131296599;

        public static int iconIv = 2131296615;

        public static int indicator = 2131296627;

        public static int item = 2131296638;

        public static int ivAdd = 2131296640;

        public static int ivAsset = 2131296641;

        public static int ivBack = 2131296642;

        public static int ivBattery = 2131296643;

        public static int ivBatteryNew = 2131296644;

        public static int ivBatteryNewNo = 2131296645;

        public static int ivBatteryNo = 2131296646;

        public static int ivBle = 2131296647;

        public static int ivBleHead = 2131296648;

        public static int ivBleNo = 2131296649;

        public static int ivBrush = 2131296650;

        public static int ivCancel = 2131296651;

        public static int ivCheck = 2131296652;

        public static int ivClose = 2131296653;

        public static int ivColor = 2131296654;

        public static int ivCopy = 2131296655;

        public static int ivCor = 2131296656;

        public static int ivDayScoreStates = 2131296657;

        public static int ivDelete = 2131296658;

        public static int ivDownInside = 2131296659;

        public static int ivDownInsideLeft = 2131296660;

        public static int ivDownInsideRight = 2131296661;

        public static int ivDownOut = 2131296662;

        public static int ivDownOutLeft = 2131296663;

        public static int ivDownOutRight = 2131296664;

        public static int ivDownUpLeft = 2131296665;

        public static int ivDownUpRight = 2131296666;

        public static int ivEdit = 2131296667;

        public static int ivEli = 2131296668;

        public static int ivEnterInspire = 2131296669;

        public static int ivFre = 2131296670;

        public static int ivLeft = 2131296671;

        public static int ivLogo = 2131296672;

        public static int ivManage = 2131296673;

        public static int ivMode = 2131296674;

        public static int ivMonthDown = 2131296675;

        public static int ivMonthDownCheck = 2131296676;

        public static int ivMonthDownLeft = 2131296677;

        public static int ivMonthDownLeftCheck = 2131296678;

        public static int ivMonthDownRight = 2131296679;

        public static int ivMonthDownRightCheck = 2131296680;

        public static int ivMonthLeft = 2131296681;

        public static int ivMonthRight = 2131296682;

        public static int ivMonthScoreStates = 2131296683;

        public static int ivMonthUp = 2131296684;

        public static int ivMonthUpCheck = 2131296685;

        public static int ivMonthUpLeft = 2131296686;

        public static int ivMonthUpLeftCheck = 2131296687;

        public static int ivMonthUpRight = 2131296688;

        public static int ivMonthUpRightCheck = 2131296689;

        public static int ivMou = 2131296690;

        public static int ivNft = 2131296691;

        public static int ivNodeMore = 2131296692;

        public static int ivOverScoreStates = 2131296693;

        public static int ivPer = 2131296694;

        public static int ivPersonInfo = 2131296695;

        public static int ivPro = 2131296696;

        public static int ivQrCode = 2131296697;

        public static int ivRight = 2131296698;

        public static int ivScan = 2131296699;

        public static int ivSearch = 2131296700;

        public static int ivSelect = 2131296701;

        public static int ivSetting = 2131296702;

        public static int ivShare = 2131296703;

        public static int ivStakeMore = 2131296704;

        public static int ivTar = 2131296705;

        public static int ivTip = 2131296706;

        public static int ivTitle = 2131296707;

        public static int ivToken = 2131296708;

        public static int ivTokenType = 2131296709;

        public static int ivTransfer = 2131296710;

        public static int ivType = 2131296711;

        public static int ivUpInside = 2131296712;

        public static int ivUpInsideLeft = 2131296713;

        public static int ivUpInsideRight = 2131296714;

        public static int ivUpOut = 2131296715;

        public static int ivUpOutLeft = 2131296716;

        public static int ivUpOutRight = 2131296717;

        public static int ivUpUpLeft = 2131296718;

        public static int ivUpUpRight = 2131296719;

        public static int ivWeekDown = 2131296720;

        public static int ivWeekDownCheck = 2131296721;

        public static int ivWeekDownLeft = 2131296722;

        public static int ivWeekDownLeftCheck = 2131296723;

        public static int ivWeekDownRight = 2131296724;

        public static int ivWeekDownRightCheck = 2131296725;

        public static int ivWeekScoreStates = 2131296726;

        public static int ivWeekUp = 2131296727;

        public static int ivWeekUpCheck = 2131296728;

        public static int ivWeekUpLeft = 2131296729;

        public static int ivWeekUpLeftCheck = 2131296730;

        public static int ivWeekUpRight = 2131296731;

        public static int ivWeekUpRightCheck = 2131296732;

        public static int ivWhite = 2131296733;

        public static int iv_auction = 2131296736;

        public static int iv_back = 2131296737;

        public static int iv_bg = 2131296738;

        public static int iv_buy = 2131296741;

        public static int iv_change = 2131296742;

        public static int iv_close = 2131296744;

        public static int iv_content = 2131296745;

        public static int iv_home = 2131296752;

        public static int iv_intensity = 2131296753;

        public static int iv_mode = 2131296756;

        public static int iv_mode_no = 2131296757;

        public static int iv_next = 2131296758;

        public static int iv_next_three = 2131296759;

        public static int iv_next_two = 2131296760;

        public static int iv_object = 2131296761;

        public static int iv_status = 2131296774;

        public static int iv_tip = 2131296776;

        public static int lLayout_bg = 2131296781;

        public static int launchWalletButton = 2131296783;

        public static int lineChart = 2131296791;

        public static int lineMonthChart = 2131296792;

        public static int lineMonthChartDur = 2131296793;

        public static int llAboutUs = 2131296797;

        public static int llActivity = 2131296798;

        public static int llAirdrop = 2131296799;

        public static int llBg = 2131296800;

        public static int llBrush = 2131296801;

        public static int llBrushHeadTip = 2131296802;

        public static int llBrushIng = 2131296803;

        public static int llBuy = 2131296804;

        public static int llClaim = 2131296805;

        public static int llConnecting = 2131296806;

        public static int llConnectingNo = 2131296807;

        public static int llContent = 2131296808;

        public static int llContractUs = 2131296809;

        public static int llCopy = 2131296810;

        public static int llCor = 2131296811;

        public static int llCoupon = 2131296812;

        public static int llCreate = 2131296813;

        public static int llDayAverageScore = 2131296814;

        public static int llDayDetail = 2131296815;

        public static int llDayLayout = 2131296816;

        public static int llDayScoreStates = 2131296817;

        public static int llDetail = 2131296818;

        public static int llDiscord = 2131296819;

        public static int llEli = 2131296820;

        public static int llEmailVer = 2131296821;

        public static int llFre = 2131296822;

        public static int llHaveHead = 2131296823;

        public static int llHelpCenter = 2131296824;

        public static int llIncreaseStake = 2131296825;

        public static int llIncreaseStock = 2131296826;

        public static int llInspire = 2131296827;

        public static int llLastScore = 2131296828;

        public static int llLogOut = 2131296829;

        public static int llMode = 2131296830;

        public static int llMonthAverageDur = 2131296831;

        public static int llMonthAverageScore = 2131296832;

        public static int llMonthLayout = 2131296833;

        public static int llMonthScoreStates = 2131296834;

        public static int llMou = 2131296835;

        public static int llMustUpdate = 2131296836;

        public static int llNft = 2131296837;

        public static int llNftTrans = 2131296838;

        public static int llNoAddressInspire = 2131296839;

        public static int llNoBle = 2131296840;

        public static int llNoHead = 2131296841;

        public static int llNodeCoupon = 2131296842;

        public static int llNodeManage = 2131296843;

        public static int llNodeStake = 2131296844;

        public static int llNormalTrans = 2131296845;

        public static int llNotification = 2131296846;

        public static int llOrderRecord = 2131296847;

        public static int llOverBrushDuration = 2131296848;

        public static int llOverBrushTrend = 2131296849;

        public static int llOverScoreStates = 2131296850;

        public static int llOverViewAverageScore = 2131296851;

        public static int llOverViewLayout = 2131296852;

        public static int llPer = 2131296853;

        public static int llPermission = 2131296854;

        public static int llPro = 2131296855;

        public static int llPub = 2131296856;

        public static int llRecord = 2131296857;

        public static int llRefer = 2131296858;

        public static int llReferral = 2131296859;

        public static int llRewardRecord = 2131296860;

        public static int llRewards = 2131296861;

        public static int llSelect = 2131296862;

        public static int llShare = 2131296863;

        public static int llShareContent = 2131296864;

        public static int llShareP = 2131296865;

        public static int llSmartBrush = 2131296866;

        public static int llSol = 2131296867;

        public static int llStake = 2131296868;

        public static int llStakeAsset = 2131296869;

        public static int llStakeDetail = 2131296870;

        public static int llStaking = 2131296871;

        public static int llTar = 2131296872;

        public static int llTelegram = 2131296873;

        public static int llToNode = 2131296874;

        public static int llTooth = 2131296875;

        public static int llTopTip = 2131296876;

        public static int llTransfer = 2131296877;

        public static int llTrend = 2131296878;

        public static int llTwitter = 2131296879;

        public static int llUnStakeAsset = 2131296880;

        public static int llUpdate = 2131296881;

        public static int llUpdated = 2131296882;

        public static int llUsdt = 2131296883;

        public static int llVer = 2131296884;

        public static int llVisitWebSite = 2131296885;

        public static int llWaitCapture = 2131296886;

        public static int llWallet = 2131296887;

        public static int llWalletAll = 2131296888;

        public static int llWalletSelect = 2131296889;

        public static int llWeekAverageDur = 2131296890;

        public static int llWeekAverageScore = 2131296891;

        public static int llWeekAverageTime = 2131296892;

        public static int llWeekLayout = 2131296893;

        public static int llWeekScoreStates = 2131296894;

        public static int llWhite = 2131296895;

        public static int llWithdraw = 2131296896;

        public static int ll_auction = 2131296897;

        public static int ll_ble_status = 2131296898;

        public static int ll_brushing_intensity = 2131296899;

        public static int ll_content = 2131296901;

        public static int ll_customer = 2131296902;

        public static int ll_data = 2131296903;

        public static int ll_home = 2131296904;

        public static int ll_last_data = 2131296905;

        public static int ll_main = 2131296906;

        public static int ll_mode = 2131296908;

        public static int ll_mode_no = 2131296909;

        public static int ll_more = 2131296910;

        public static int ll_no_data = 2131296911;

        public static int ll_no_record = 2131296912;

        public static int ll_object = 2131296913;

        public static int ll_single = 2131296914;

        public static int ll_tab = 2131296915;

        public static int mScanView = 2131296920;

        public static int main = 2131296934;

        public static int nav_graph = 2131297001;

        public static int nav_host_fragment = 2131297002;

        public static int pb = 2131297061;

        public static int progressBar = 2131297070;

        public static int progress_b = 2131297071;

        public static int progress_b_no = 2131297072;

        public static int progress_c = 2131297073;

        public static int progress_record = 2131297077;

        public static int progress_t = 2131297078;

        public static int progress_time_down = 2131297079;

        public static int refreshLayout = 2131297087;

        public static int rlAvail = 2131297094;

        public static int rlBg = 2131297095;

        public static int rlBuyGoods = 2131297096;

        public static int rlDetail = 2131297097;

        public static int rlPendingAmount = 2131297098;

        public static int rlRecommend = 2131297099;

        public static int rlStock = 2131297100;

        public static int rlTime = 2131297101;

        public static int rlTitle = 2131297102;

        public static int rlTooth = 2131297103;

        public static int rl_ble_status = 2131297104;

        public static int rl_brush_ing = 2131297105;

        public static int rl_select = 2131297107;

        public static int rl_sync = 2131297108;

        public static int rvBle = 2131297118;

        public static int rvDayData = 2131297119;

        public static int rvDevices = 2131297120;

        public static int rvMode = 2131297121;

        public static int rvNft = 2131297122;

        public static int rvRecommend = 2131297123;

        public static int rvReward = 2131297124;

        public static int rvStock = 2131297125;

        public static int rvTrend = 2131297126;

        public static int rvType = 2131297127;

        public static int rvWhite = 2131297128;

        public static int rv_ble = 2131297130;

        public static int rv_brush = 2131297131;

        public static int rv_data = 2131297132;

        public static int rv_day = 2131297133;

        public static int rv_detail = 2131297134;

        public static int rv_mode = 2131297135;

        public static int rv_title = 2131297139;

        public static int sbIntensity = 2131297144;

        public static int sb_intensity = 2131297145;

        public static int scatterChart = 2131297147;

        public static int scrollView = 2131297152;

        public static int scroll_view = 2131297153;

        public static int signInButton = 2131297177;

        public static int signMsgButton = 2131297178;

        public static int signOutButton = 2131297179;

        public static int signResultButton = 2131297180;

        public static int skC = 2131297182;

        public static int skTime = 2131297183;

        public static int sk_intensity = 2131297184;

        public static int sk_speed = 2131297185;

        public static int sk_time = 2131297186;

        public static int sl_customer = 2131297189;

        public static int spinnerTextView = 2131297201;

        public static int swBEarn = 2131297231;

        public static int swEventNotification = 2131297232;

        public static int swMarketNotification = 2131297233;

        public static int swTransNotification = 2131297234;

        public static int swView = 2131297235;

        public static int swWReward = 2131297236;

        public static int tvActReward = 2131297289;

        public static int tvActStock = 2131297290;

        public static int tvActivated = 2131297291;

        public static int tvActivation = 2131297292;

        public static int tvActivationDate = 2131297293;

        public static int tvActivationUnit = 2131297294;

        public static int tvAddress = 2131297295;

        public static int tvAddressError = 2131297296;

        public static int tvAirdropReward = 2131297297;

        public static int tvAll = 2131297298;

        public static int tvAmount = 2131297299;

        public static int tvAmountPending = 2131297300;

        public static int tvAmountReceive = 2131297301;

        public static int tvAmountTwo = 2131297302;

        public static int tvAmountUnit = 2131297303;

        public static int tvApple = 2131297304;

        public static int tvAppleVer = 2131297305;

        public static int tvArrow = 2131297306;

        public static int tvAssetTip = 2131297307;

        public static int tvAvail = 2131297308;

        public static int tvBack = 2131297309;

        public static int tvBalance = 2131297310;

        public static int tvBecomeNodeTip = 2131297311;

        public static int tvBind = 2131297312;

        public static int tvBindCount = 2131297313;

        public static int tvBindDayTip = 2131297314;

        public static int tvBindHead = 2131297315;

        public static int tvBindTime = 2131297316;

        public static int tvBindedCount = 2131297317;

        public static int tvBleName = 2131297318;

        public static int tvBlockChain = 2131297319;

        public static int tvBrush = 2131297320;

        public static int tvBrushId = 2131297321;

        public static int tvBrushName = 2131297322;

        public static int tvBrushO = 2131297323;

        public static int tvCancel = 2131297324;

        public static int tvCheck = 2131297325;

        public static int tvClaim = 2131297326;

        public static int tvClaimStaking = 2131297327;

        public static int tvClaimToWallet = 2131297328;

        public static int tvCode = 2131297329;

        public static int tvCollect = 2131297330;

        public static int tvConReward = 2131297331;

        public static int tvConfirm = 2131297332;

        public static int tvConnect = 2131297333;

        public static int tvConnectNew = 2131297334;

        public static int tvContent = 2131297335;

        public static int tvContent2 = 2131297336;

        public static int tvContinuousReward = 2131297337;

        public static int tvCopy = 2131297338;

        public static int tvCopyLink = 2131297339;

        public static int tvCor = 2131297340;

        public static int tvCouponCode = 2131297341;

        public static int tvCoverage = 2131297342;

        public static int tvCreate = 2131297343;

        public static int tvData = 2131297344;

        public static int tvDate = 2131297345;

        public static int tvDay = 2131297346;

        public static int tvDayBrushCount = 2131297347;

        public static int tvDayBrushTime = 2131297348;

        public static int tvDayCoverage = 2131297349;

        public static int tvDayDateType = 2131297350;

        public static int tvDayRateScore = 2131297351;

        public static int tvDayScoreAverage = 2131297352;

        public static int tvDebug = 2131297353;

        public static int tvDeleteId = 2131297354;

        public static int tvDetail = 2131297355;

        public static int tvDeviceBindDay = 2131297356;

        public static int tvDeviceExtra = 2131297357;

        public static int tvDeviceId = 2131297358;

        public static int tvDeviceRewardTip = 2131297359;

        public static int tvDirect = 2131297360;

        public static int tvDisconnect = 2131297361;

        public static int tvDisconnectNo = 2131297362;

        public static int tvDownLoad = 2131297363;

        public static int tvDownLoadLog = 2131297364;

        public static int tvEli = 2131297365;

        public static int tvEmail = 2131297366;

        public static int tvError = 2131297367;

        public static int tvExitNode = 2131297368;

        public static int tvExpect = 2131297369;

        public static int tvFee = 2131297370;

        public static int tvFre = 2131297371;

        public static int tvFromAddress = 2131297372;

        public static int tvGoogle = 2131297373;

        public static int tvGoogleVer = 2131297374;

        public static int tvGrowthScore = 2131297375;

        public static int tvGrowthTip = 2131297376;

        public static int tvHeadBindDay = 2131297377;

        public static int tvHeadDate = 2131297378;

        public static int tvHeadDay = 2131297379;

        public static int tvHeadId = 2131297380;

        public static int tvHeadTimes = 2131297381;

        public static int tvHeadTip = 2131297382;

        public static int tvHoursTip = 2131297383;

        public static int tvIncentiveBonus = 2131297384;

        public static int tvIncreaseStakeTip = 2131297385;

        public static int tvInspire = 2131297386;

        public static int tvIntensity = 2131297387;

        public static int tvInviteCode = 2131297388;

        public static int tvLastDate = 2131297389;

        public static int tvLater = 2131297390;

        public static int tvManage = 2131297391;

        public static int tvMax = 2131297392;

        public static int tvMode = 2131297393;

        public static int tvModelName = 2131297394;

        public static int tvMonth = 2131297395;

        public static int tvMonthBrushDur = 2131297396;

        public static int tvMonthCoverage = 2131297397;

        public static int tvMonthDateType = 2131297398;

        public static int tvMonthDay = 2131297399;

        public static int tvMonthRateScore = 2131297400;

        public static int tvMonthScoreAverage = 2131297401;

        public static int tvMou = 2131297402;

        public static int tvMultiplier = 2131297403;

        public static int tvMultiplierTip = 2131297404;

        public static int tvName = 2131297405;

        public static int tvNext = 2131297406;

        public static int tvNextVer = 2131297407;

        public static int tvNftId = 2131297408;

        public static int tvNo = 2131297409;

        public static int tvNoCoupon = 2131297410;

        public static int tvNoNft = 2131297411;

        public static int tvNoRecommend = 2131297412;

        public static int tvNoReward = 2131297413;

        public static int tvNoStock = 2131297414;

        public static int tvNodeAmount = 2131297415;

        public static int tvNodeStake = 2131297416;

        public static int tvNodeStakeTip = 2131297417;

        public static int tvNodeTip = 2131297418;

        public static int tvNodeWithdraw = 2131297419;

        public static int tvNotFoundTip = 2131297420;

        public static int tvNotification = 2131297421;

        public static int tvNotificationStatus = 2131297422;

        public static int tvNum = 2131297423;

        public static int tvNumber = 2131297424;

        public static int tvOk = 2131297425;

        public static int tvOngoingRewardsTip = 2131297426;

        public static int tvOrderId = 2131297427;

        public static int tvOrders = 2131297428;

        public static int tvOverBrushCount = 2131297429;

        public static int tvOverBrushTime = 2131297430;

        public static int tvOverDateType = 2131297431;

        public static int tvOverMonthAverageTime = 2131297432;

        public static int tvOverRateScore = 2131297433;

        public static int tvOverScoreAverage = 2131297434;

        public static int tvOverView = 2131297435;

        public static int tvPending = 2131297436;

        public static int tvPendingAmount = 2131297437;

        public static int tvPer = 2131297438;

        public static int tvPro = 2131297439;

        public static int tvPub = 2131297440;

        public static int tvRecAddress = 2131297441;

        public static int tvRecommend = 2131297442;

        public static int tvRecommond = 2131297443;

        public static int tvReferralAct = 2131297444;

        public static int tvReferralAmount = 2131297445;

        public static int tvReferralCode = 2131297446;

        public static int tvReferralTip = 2131297447;

        public static int tvReferredDevices = 2131297448;

        public static int tvRegularStake = 2131297449;

        public static int tvReleaseWithdrawal = 2131297450;

        public static int tvReplace = 2131297451;

        public static int tvReplaceHead = 2131297452;

        public static int tvReset = 2131297453;

        public static int tvRetry = 2131297454;

        public static int tvReward = 2131297455;

        public static int tvRewardName = 2131297456;

        public static int tvRewardRecord = 2131297457;

        public static int tvRewardTwo = 2131297458;

        public static int tvRight = 2131297459;

        public static int tvSave = 2131297460;

        public static int tvScan = 2131297461;

        public static int tvScanState = 2131297462;

        public static int tvScanTip = 2131297463;

        public static int tvScore = 2131297464;

        public static int tvScoreTwo = 2131297465;

        public static int tvSearch = 2131297466;

        public static int tvSelect = 2131297467;

        public static int tvSendCode = 2131297468;

        public static int tvShare = 2131297469;

        public static int tvSign = 2131297470;

        public static int tvSignOut = 2131297471;

        public static int tvSmart = 2131297472;

        public static int tvSol = 2131297473;

        public static int tvStakeAddress = 2131297474;

        public static int tvStakeBonus = 2131297475;

        public static int tvStakeBonusTwo = 2131297476;

        public static int tvStakeNow = 2131297477;

        public static int tvStakeRecord = 2131297478;

        public static int tvStaked = 2131297479;

        public static int tvStakedTotal = 2131297480;

        public static int tvStaking = 2131297481;

        public static int tvStakingIncentive = 2131297482;

        public static int tvStakingTip = 2131297483;

        public static int tvStatus = 2131297484;

        public static int tvStock = 2131297485;

        public static int tvStockAmount = 2131297486;

        public static int tvStockRateTip = 2131297487;

        public static int tvStockTip = 2131297488;

        public static int tvStockUp = 2131297489;

        public static int tvStockUpTip = 2131297490;

        public static int tvStokeDate = 2131297491;

        public static int tvSymbolNode = 2131297492;

        public static int tvSymbolReward = 2131297493;

        public static int tvSymbolWallet = 2131297494;

        public static int tvTar = 2131297495;

        public static int tvTime = 2131297496;

        public static int tvTip = 2131297497;

        public static int tvTitle = 2131297498;

        public static int tvToRewards = 2131297499;

        public static int tvToWallet = 2131297500;

        public static int tvToday = 2131297501;

        public static int tvTokenType = 2131297502;

        public static int tvTotal = 2131297503;

        public static int tvTotalReferral = 2131297504;

        public static int tvTotalReward = 2131297505;

        public static int tvTotalRewardUnit = 2131297506;

        public static int tvTotalStated = 2131297507;

        public static int tvTotalStock = 2131297508;

        public static int tvTransfer = 2131297509;

        public static int tvType = 2131297510;

        public static int tvUSDT = 2131297511;

        public static int tvUnClaim = 2131297512;

        public static int tvUnStake = 2131297513;

        public static int tvUnStakeAvail = 2131297514;

        public static int tvUnStakeTip = 2131297515;

        public static int tvUnit = 2131297516;

        public static int tvUnstakedRelease = 2131297517;

        public static int tvUpdate = 2131297518;

        public static int tvUpdateContent = 2131297519;

        public static int tvUpdateRight = 2131297520;

        public static int tvUsdt = 2131297521;

        public static int tvUseIns = 2131297522;

        public static int tvUseMethod = 2131297523;

        public static int tvUseTip = 2131297524;

        public static int tvUser = 2131297525;

        public static int tvUsers = 2131297526;

        public static int tvVersion = 2131297527;

        public static int tvVersionD = 2131297528;

        public static int tvViewBind = 2131297529;

        public static int tvWait = 2131297530;

        public static int tvWaitStock = 2131297531;

        public static int tvWeek = 2131297532;

        public static int tvWeekBrushDur = 2131297533;

        public static int tvWeekCoverage = 2131297534;

        public static int tvWeekDateType = 2131297535;

        public static int tvWeekDay = 2131297536;

        public static int tvWeekRateScore = 2131297537;

        public static int tvWeekScoreAverage = 2131297538;

        public static int tvWeekTotalTime = 2131297539;

        public static int tvWeeklyReward = 2131297540;

        public static int tvWeeklyTip = 2131297541;

        public static int tvWhite = 2131297542;

        public static int tv_agree = 2131297543;

        public static int tv_auction = 2131297547;

        public static int tv_ble_name = 2131297549;

        public static int tv_buy = 2131297550;

        public static int tv_cancel = 2131297551;

        public static int tv_content = 2131297553;

        public static int tv_coverage = 2131297554;

        public static int tv_customize = 2131297555;

        public static int tv_data = 2131297556;

        public static int tv_default = 2131297557;

        public static int tv_device_id = 2131297558;

        public static int tv_disconnect = 2131297559;

        public static int tv_email = 2131297562;

        public static int tv_email_tip = 2131297563;

        public static int tv_entry = 2131297564;

        public static int tv_google = 2131297565;

        public static int tv_home = 2131297566;

        public static int tv_income = 2131297567;

        public static int tv_install = 2131297569;

        public static int tv_install_tip = 2131297570;

        public static int tv_intensity = 2131297571;

        public static int tv_jump = 2131297572;

        public static int tv_jump_three = 2131297573;

        public static int tv_jump_two = 2131297574;

        public static int tv_left = 2131297575;

        public static int tv_lighting = 2131297576;

        public static int tv_marker_time = 2131297577;

        public static int tv_mode = 2131297579;

        public static int tv_mode_no = 2131297580;

        public static int tv_next = 2131297581;

        public static int tv_object = 2131297583;

        public static int tv_ota = 2131297585;

        public static int tv_ota_state = 2131297586;

        public static int tv_present = 2131297588;

        public static int tv_progress = 2131297590;

        public static int tv_progress_no = 2131297591;

        public static int tv_right = 2131297593;

        public static int tv_scan = 2131297595;

        public static int tv_score = 2131297596;

        public static int tv_select_data = 2131297597;

        public static int tv_send = 2131297599;

        public static int tv_speed = 2131297600;

        public static int tv_state = 2131297601;

        public static int tv_status = 2131297602;

        public static int tv_text = 2131297605;

        public static int tv_time = 2131297607;

        public static int tv_time_down = 2131297608;

        public static int tv_tip = 2131297609;

        public static int tv_title = 2131297610;

        public static int tv_version = 2131297612;

        public static int tv_wallet = 2131297613;

        public static int tv_write = 2131297614;

        public static int vLeft = 2131297620;

        public static int vLine = 2131297621;

        public static int vMonthDown = 2131297622;

        public static int vMonthDownLeft = 2131297623;

        public static int vMonthDownRight = 2131297624;

        public static int vMonthUp = 2131297625;

        public static int vMonthUpLeft = 2131297626;

        public static int vMonthUpRight = 2131297627;

        public static int vRight = 2131297628;

        public static int vRightT = 2131297629;

        public static int vWeekDown = 2131297630;

        public static int vWeekDownLeft = 2131297631;

        public static int vWeekDownRight = 2131297632;

        public static int vWeekUp = 2131297633;

        public static int vWeekUpLeft = 2131297634;

        public static int vWeekUpRight = 2131297635;

        public static int versionchecklib_failed_dialog_cancel = 2131297637;

        public static int versionchecklib_failed_dialog_retry = 2131297638;

        public static int versionchecklib_version_dialog_cancel = 2131297640;

        public static int versionchecklib_version_dialog_commit = 2131297641;

        public static int viewPager = 2131297644;

        public static int view_pager = 2131297646;

        public static int wheel_picker_option_wheel = 2131297680;

        public static int wv = 2131297694;

    }

    public static final class array {
        private array() {
        }
        public static int dummy_items = 2130903040;
        public static int main_items = 2130903041;
    }



    public static final class attr {
        private attr() {
        }
        public static int aiv_auto_start = 2130968622;
        public static int aiv_color = 2130968623;
        public static int aiv_startAngle = 2130968624;
        public static int aiv_strokeWidth = 2130968625;

        public static int color_bg = 2130968965;
        public static int color_text = 2130968966;

        public static int hasShadow = 2130969206;
        public static int isOpened = 2130969260;
        public static int offColor = 2130969618;
        public static int offColorDark = 2130969619;
        public static int primaryColor = 2130969679;
        public static int primaryColorDark = 2130969680;
        public static int ratioAspect = 2130969730;

        public static int setDrawable = 2130969767;
        public static int setDrawable_sub = 2130969768;
        public static int shadowColor = 2130969770;

        public static int text_size = 2130970021;
    }

    public static final class bool {
        private bool() {
        }
        public static int isrRank = 2131034117;
    }

    public static final class color {
        private color() {
        }

        public static int bt_left_click_color = 2131099704;
        public static int bt_right_click_color = 2131099705;
        public static int bt_right_color = 2131099706;
        public static int bt_right_disable_color = 2131099707;


        public static int gray_white_select = 2131099861;

        public static int color_item = 2131099792;
        public static int white = 2131100569;
        public static int white_10 = 2131100570;
        public static int white_20 = 2131100571;
        public static int white_30 = 2131100572;
        public static int white_4 = 2131100573;
        public static int white_40 = 2131100574;
        public static int white_50 = 2131100575;
        public static int white_6 = 2131100576;
        public static int white_60 = 2131100577;
        public static int white_70 = 2131100578;
        public static int white_8 = 2131100579;
        public static int white_80 = 2131100580;
        public static int white_90 = 2131100581;
        public static int purple_200 = 2131100533;
        public static int purple_500 = 2131100534;
        public static int purple_700 = 2131100535;
        public static int teal_200 = 2131100548;
        public static int teal_700 = 2131100549;

        public static int ebebf5_30 = 2131099856;
        public static int color_dfe3e7 = 2131099775;
        public static int pop_color = 2131100524;
        public static int color_e38787 = 2131099777;
        public static int color_bottom = 2131099764;

        public static int transparent = 2131100564;

        public static int black = 2131099684;
        public static int black_10 = 2131099685;
        public static int black_20 = 2131099686;
        public static int black_30 = 2131099687;
        public static int black_40 = 2131099688;
        public static int black_50 = 2131099689;
        public static int black_60 = 2131099690;
        public static int black_70 = 2131099691;
        public static int black_80 = 2131099692;
        public static int black_90 = 2131099693;
        public static int color_002f67 = 2131099717;
        public static int color_0055c0 = 2131099718;
        public static int color_0084ff = 2131099719;
        public static int color_0084ff_10 = 2131099720;
        public static int color_00f0ff = 2131099721;
        public static int color_022048 = 2131099722;
        public static int color_0368ff = 2131099723;
        public static int color_06274e = 2131099724;
        public static int color_091f44 = 2131099725;
        public static int color_0b1013 = 2131099726;
        public static int color_0b1c35 = 2131099727;
        public static int color_0c253c = 2131099728;
        public static int color_132955 = 2131099729;
        public static int color_132955_60 = 2131099730;
        public static int color_142955 = 2131099731;
        public static int color_1a4475 = 2131099732;
        public static int color_1afa29 = 2131099733;
        public static int color_1afa29_10 = 2131099734;
        public static int color_1e232c = 2131099735;
        public static int color_204270 = 2131099736;
        public static int color_223760 = 2131099737;
        public static int color_23416d = 2131099738;
        public static int color_276eff = 2131099739;
        public static int color_2c5d2e_20 = 2131099740;
        public static int color_2d62ea = 2131099741;
        public static int color_2d62ea_20 = 2131099742;
        public static int color_2d62ea_80 = 2131099743;
        public static int color_3365e5 = 2131099744;
        public static int color_3b4d72 = 2131099745;
        public static int color_3d537f = 2131099746;
        public static int color_637b9f = 2131099747;
        public static int color_696969 = 2131099748;
        public static int color_6d7e9f = 2131099749;
        public static int color_6da2f0 = 2131099750;
        public static int color_7658f1 = 2131099751;
        public static int color_7c9ff9 = 2131099752;
        public static int color_7f97bb = 2131099753;
        public static int color_8296ff = 2131099754;
        public static int color_82d4e9 = 2131099755;
        public static int color_8391a1 = 2131099756;
        public static int color_83bbf9 = 2131099757;
        public static int color_899fc0 = 2131099758;
        public static int color_91a7c8 = 2131099759;
        public static int color_98a7c5 = 2131099760;
        public static int color_9eb0b3 = 2131099761;
        public static int color_bg = 2131099762;
        public static int color_bg_new = 2131099763;
        public static int color_bottom_bg = 2131099765;
        public static int color_button_select = 2131099766;
        public static int color_c2d3ff = 2131099767;
        public static int color_c7b982 = 2131099768;
        public static int color_cb2a2a = 2131099769;
        public static int color_cb2a2a_20 = 2131099770;
        public static int color_ccc = 2131099771;
        public static int color_d5d5d5 = 2131099772;
        public static int color_d84a4a = 2131099773;
        public static int color_d8ca99 = 2131099774;
        public static int color_e1fbff = 2131099776;
        public static int color_e3e3e3 = 2131099778;
        public static int color_e4d8ac = 2131099779;
        public static int color_e8ddb7 = 2131099780;
        public static int color_eaf1ff_30 = 2131099781;
        public static int color_eee6c8 = 2131099782;
        public static int color_f2edd6 = 2131099783;
        public static int color_f39699 = 2131099784;
        public static int color_f5f5af = 2131099785;
        public static int color_f8f4f5 = 2131099786;
        public static int color_f9fbfc = 2131099787;
        public static int color_fafbfd_20 = 2131099788;
        public static int color_fdfdf7 = 2131099789;
        public static int color_ff9bac = 2131099790;
        public static int color_hint = 2131099791;
        public static int d9d9d9_90 = 2131099804;
    }

    public static final class drawable {
        private drawable() {
        }
        public static int ic_walletconnect_circle_blue = 2131231106;
        public static int ic_polygon = 2131231081;
        public static int ic_optimism = 2131231077;
        public static int ic_icon = 2131231062;
        public static int ic_ethereum = 2131231056;
        public static int ic_cosmos = 2131231048;
        public static int ic_arbitrum = 2131231023;
        public static int background_list_item = 2131230848;
        public static int bnb = 2131230873;
        public static int bt_pop_left_bg = 2131230875;
        public static int bt_pop_left_click_bg = 2131230876;
        public static int bt_pop_left_disable_bg = 2131230877;
        public static int bt_pop_right_bg = 2131230878;
        public static int bt_pop_right_click_bg = 2131230879;
        public static int bt_pop_right_disable_bg = 2131230880;
        public static int chevron_left = 2131230889;
        public static int circle_0b1013 = 2131230890;
        public static int circle_132955 = 2131230891;
        public static int circle_276eff = 2131230892;
        public static int circle_6da2f0 = 2131230893;
        public static int circle_8296ff = 2131230894;
        public static int circle_82d4e9 = 2131230895;
        public static int circle_83bbf9 = 2131230896;
        public static int circle_91a7c8 = 2131230897;
        public static int circle_black_30 = 2131230898;
        public static int circle_dfe3e7 = 2131230899;
        public static int circle_f39699 = 2131230900;
        public static int circle_f5f5af = 2131230901;
        public static int circle_stroke_white = 2131230902;
        public static int circle_white = 2131230903;
        public static int conner_0055c0_20 = 2131230923;
        public static int conner_00f0ff_10 = 2131230924;
        public static int conner_00f0ff_30 = 2131230925;
        public static int conner_00f0ff_6 = 2131230926;
        public static int conner_071325_10 = 2131230927;
        public static int conner_091f44_10 = 2131230928;
        public static int conner_0b1c35_10 = 2131230929;
        public static int conner_0c253c_10 = 2131230930;
        public static int conner_0c253c_4 = 2131230931;
        public static int conner_0c253c_6 = 2131230932;
        public static int conner_0c253c_8 = 2131230933;
        public static int conner_132955_10 = 2131230934;
        public static int conner_132955_6 = 2131230935;
        public static int conner_142955_10 = 2131230936;
        public static int conner_142955_4 = 2131230937;
        public static int conner_142955_40 = 2131230938;
        public static int conner_1a4475_6 = 2131230939;
        public static int conner_1afa29_10_10 = 2131230940;
        public static int conner_1e232c_10 = 2131230941;
        public static int conner_1e4fcb_30 = 2131230942;
        public static int conner_1e4fcb_4 = 2131230943;
        public static int conner_204270_6 = 2131230944;
        public static int conner_223760_10 = 2131230945;
        public static int conner_223760_6 = 2131230946;
        public static int conner_23416d_20 = 2131230947;
        public static int conner_276eff_20 = 2131230948;
        public static int conner_2c5d2e_20 = 2131230949;
        public static int conner_2d62ea_4 = 2131230950;
        public static int conner_2d62ea_8 = 2131230951;
        public static int conner_3b4d72_top_20 = 2131230952;
        public static int conner_3d537f_10 = 2131230953;
        public static int conner_637b9f_6 = 2131230954;
        public static int conner_7c9ff9_4 = 2131230955;
        public static int conner_7f97bb_10 = 2131230956;
        public static int conner_7f97bb_bottom_10 = 2131230957;
        public static int conner_7f97bb_top_10 = 2131230958;
        public static int conner_899fc0_6 = 2131230959;
        public static int conner_91a7c8_10 = 2131230960;
        public static int conner_98a7c5_10 = 2131230961;
        public static int conner_black_20 = 2131230962;
        public static int conner_c2d3ff_4 = 2131230963;
        public static int conner_cb2a2a_10_20 = 2131230964;
        public static int conner_d9d9d9_90_10 = 2131230965;
        public static int conner_e1fbff_10 = 2131230966;
        public static int conner_e3e3e3_10 = 2131230967;
        public static int conner_f9fbfc_10 = 2131230968;
        public static int conner_fafbfd_20_44 = 2131230969;
        public static int conner_gray_3 = 2131230970;
        public static int conner_item_10 = 2131230971;
        public static int conner_stroke_3b4d72_10 = 2131230972;
        public static int conner_stroke_white_20_10 = 2131230973;
        public static int conner_toast_6 = 2131230974;
        public static int conner_trans_10 = 2131230975;
        public static int conner_white_10 = 2131230976;
        public static int conner_white_10_10 = 2131230977;
        public static int conner_white_10_30 = 2131230978;
        public static int conner_white_10_6 = 2131230979;
        public static int conner_white_10_6_top = 2131230980;
        public static int conner_white_10_bottom = 2131230981;
        public static int conner_white_20_10 = 2131230982;
        public static int conner_white_20_50 = 2131230983;
        public static int conner_white_30_10 = 2131230984;
        public static int conner_white_34 = 2131230985;
        public static int conner_white_44 = 2131230986;
        public static int conner_white_4_6 = 2131230987;
        public static int conner_white_60_3 = 2131230988;
        public static int conner_white_6_10 = 2131230989;
        public static int conner_white_6_6 = 2131230990;
        public static int conner_white_80_10 = 2131230991;
        public static int conner_white_type_1 = 2131230992;
        public static int conner_white_type_2 = 2131230993;
        public static int conner_white_type_3 = 2131230994;
        public static int conner_white_type_4 = 2131230995;
        public static int conner_white_type_5 = 2131230996;
        public static int conner_white_type_6 = 2131230997;
        public static int conner_white_type_7 = 2131230998;
        public static int conner_white_type_8 = 2131230999;
        public static int custom_pop_bg = 2131231000;
        public static int custom_pop_top_bg = 2131231001;
        public static int edit_code_focus_bg = 2131231010;
        public static int edit_code_unfocus_bg = 2131231011;
        public static int gradient_bg = 2131231015;
        public static int gradient_chart = 2131231016;
        public static int ic_celo = 2131231038;
        public static int ic_day_mode = 2131231050;
        public static int ic_launcher_background = 2131231065;
        public static int ic_launcher_foreground = 2131231066;
        public static int ic_night_mode = 2131231075;
        public static int ic_solana = 2131231100;
        public static int my_seekbar = 2131231176;
        public static int progress_bind_ble = 2131231196;
        public static int progress_reward = 2131231197;
        public static int progress_state = 2131231198;
        public static int progress_state_red = 2131231199;
        public static int progress_state_yellow = 2131231200;
        public static int progress_time_down = 2131231201;
        public static int progress_update = 2131231202;
        public static int progress_update_ota = 2131231203;
        public static int progress_webview = 2131231204;
        public static int pwd_selector = 2131231206;
        public static int right_more_bg = 2131231207;
        public static int selector_mode_drawable = 2131231208;
        public static int selector_pop_left = 2131231209;
        public static int selector_pop_right = 2131231210;
        public static int selector_tick_marks_drawable = 2131231211;
        public static int selector_tip_drawable = 2131231212;
        public static int splash_bg = 2131231214;
        public static int stroke_00f0ff_10 = 2131231215;
        public static int stroke_00f0ff_16 = 2131231216;
        public static int stroke_132955_18 = 2131231217;
        public static int stroke_223760_10 = 2131231218;
        public static int stroke_white_10_10 = 2131231219;
        public static int stroke_white_10_20 = 2131231220;
        public static int stroke_white_18_34 = 2131231221;
        public static int stroke_white_60_8 = 2131231222;
        public static int translucent_bg = 2131231228;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_login_wallet = 2131492923;
        public static int activity_notification = 2131492941;
        public static int activity_create_wallet = 2131492902;
        public static int activity_about_us = 2131492892;
        public static int activity_about_us_item = 2131492893;
        public static int activity_benefit = 2131492894;
        public static int activity_ble = 2131492895;
        public static int activity_ble_bind_status = 2131492896;
        public static int activity_brush_mode_item = 2131492897;
        public static int activity_change_mode = 2131492899;
        public static int activity_connect_ble = 2131492900;
        public static int activity_coupon_record_item = 2131492901;
        public static int activity_creating = 2131492903;
        public static int activity_creating_status = 2131492904;
        public static int activity_debug_detail = 2131492905;
        public static int activity_debug_notification = 2131492906;
        public static int activity_debug_scan = 2131492907;
        public static int activity_debug_tip = 2131492908;
        public static int activity_debug_total = 2131492909;
        public static int activity_delect_id = 2131492910;
        public static int activity_early_node = 2131492911;
        public static int activity_exit_staking = 2131492913;
        public static int activity_head_data_manage = 2131492914;
        public static int activity_head_detail = 2131492915;
        public static int activity_incentive = 2131492916;
        public static int activity_incentive_record = 2131492917;
        public static int activity_incentive_record_item = 2131492918;
        public static int activity_kotlin_dsl = 2131492919;
        public static int activity_login = 2131492920;
        public static int activity_login_register = 2131492921;
        public static int activity_login_status = 2131492922;
        public static int activity_main = 2131492924;
        public static int activity_mode_manage = 2131492925;
        public static int activity_mode_select = 2131492926;
        public static int activity_my_coupon = 2131492927;
        public static int activity_my_staking = 2131492928;
        public static int activity_my_wallet = 2131492929;
        public static int activity_name_reward = 2131492930;
        public static int activity_name_reward_record_item = 2131492931;
        public static int activity_nav_component = 2131492932;
        public static int activity_new_create_wallet = 2131492933;
        public static int activity_nft_list = 2131492934;
        public static int activity_nft_list_item = 2131492935;
        public static int activity_node = 2131492936;
        public static int activity_node_coupon = 2131492937;
        public static int activity_node_coupon_record_item = 2131492938;
        public static int activity_node_coupon_usage = 2131492939;
        public static int activity_node_coupon_usage_record_item = 2131492940;
        public static int activity_ota = 2131492942;
        public static int activity_person_center = 2131492943;
        public static int activity_psd_manager = 2131492945;
        public static int activity_record_search = 2131492948;
        public static int activity_referral = 2131492949;
        public static int activity_referral_order_record = 2131492950;
        public static int activity_referral_record = 2131492951;
        public static int activity_register = 2131492952;
        public static int activity_replace_head = 2131492953;
        public static int activity_reward = 2131492954;
        public static int activity_reward_detail = 2131492955;
        public static int activity_reward_detail_item = 2131492956;
        public static int activity_reward_record_item = 2131492957;
        public static int activity_select_date = 2131492958;
        public static int activity_setting = 2131492959;
        public static int activity_smart_brush = 2131492960;
        public static int activity_stake_record = 2131492961;
        public static int activity_stake_record_item = 2131492962;
        public static int activity_stake_reward_record_item = 2131492963;
        public static int activity_staking_status = 2131492964;
        public static int activity_start = 2131492965;
        public static int activity_stock = 2131492966;
        public static int activity_stock_record = 2131492967;
        public static int activity_title_item = 2131492968;
        public static int activity_transfer = 2131492969;
        public static int activity_transfer_detail = 2131492970;
        public static int activity_transfer_nft = 2131492971;
        public static int activity_transfer_record = 2131492972;
        public static int activity_transfer_record_item = 2131492973;
        public static int activity_verify_code = 2131492974;
        public static int activity_view = 2131492975;
        public static int activity_withdraw_to_wallet = 2131492977;
        public static int adapter_ble_brush_item = 2131492978;
        public static int adapter_ble_brush_item_new = 2131492979;
        public static int adapter_ble_item = 2131492980;
        public static int adapter_brush_trend = 2131492981;
        public static int adapter_referral_order_item = 2131492982;
        public static int adapter_reward_record_item = 2131492983;
        public static int adapter_smart_type = 2131492984;
        public static int adapter_smart_white_type = 2131492985;
        public static int asset_more_pop = 2131492986;
        public static int auth_code_pop = 2131492987;
        public static int ble_bind_fail_pop = 2131493028;
        public static int ble_bind_head_popu = 2131493029;
        public static int ble_bind_ing_pop = 2131493030;
        public static int ble_bind_tip_pop = 2131493031;
        public static int ble_binded_pop = 2131493032;
        public static int ble_brush_head_popu = 2131493033;
        public static int ble_change_pop = 2131493034;
        public static int ble_data_item = 2131493035;
        public static int ble_mode_select_pop = 2131493036;
        public static int ble_name_pop = 2131493037;
        public static int ble_new_bind_pop = 2131493038;
        public static int ble_notify_pop = 2131493039;
        public static int ble_score_pop = 2131493040;
        public static int ble_state_pop = 2131493041;
        public static int calendar_body = 2131493045;
        public static int claim_reward_tip_pop = 2131493046;
        public static int coverage_pop = 2131493047;
        public static int custom_input_pop = 2131493049;
        public static int custom_marker_view = 2131493050;
        public static int custom_more_content_pop = 2131493051;
        public static int custom_new_bottom_pop = 2131493052;
        public static int custom_new_pop = 2131493053;
        public static int custom_pop = 2131493054;
        public static int custom_time_down_pop = 2131493055;
        public static int custom_tip_pop = 2131493056;
        public static int data_day_detail_item = 2131493057;
        public static int discover_devices_connect_fail_pop = 2131493081;
        public static int discover_devices_connect_pop = 2131493082;
        public static int discover_devices_list_pop = 2131493083;
        public static int discover_devices_pop = 2131493084;
        public static int discover_devices_search_pop = 2131493085;
        public static int fragment_auction = 2131493087;
        public static int fragment_home = 2131493088;
        public static int fragment_my = 2131493089;
        public static int fragment_object = 2131493090;
        public static int fragment_simple_card = 2131493092;
        public static int fragment_simple_data = 2131493093;
        public static int fragment_simple_more = 2131493094;
        public static int fragment_simple_new_data = 2131493095;
        public static int global_dialog = 2131493097;
        public static int head_code_pop = 2131493098;
        public static int head_data_select_item = 2131493099;
        public static int home_more_pop = 2131493100;
        public static int item_01 = 2131493104;
        public static int item_02 = 2131493105;
        public static int item_03 = 2131493106;
        public static int item_banner = 2131493108;
        public static int item_circle_main = 2131493110;
        public static int item_customer_banner = 2131493111;
        public static int item_dropdown = 2131493113;
        public static int mode_select_item = 2131493146;
        public static int node_more_pop = 2131493179;
        public static int stake_more_pop = 2131493204;
        public static int toast_center = 2131493206;
        public static int view_download_fail_layout = 2131493208;
        public static int view_download_layout = 2131493209;
        public static int view_ota_update = 2131493210;
        public static int view_progressdialog = 2131493211;
        public static int view_update_dialog = 2131493212;
        public static int view_update_must_dialog = 2131493213;
        public static int view_update_popu = 2131493214;
        public static int wallet_tip_pop = 2131493216;
        public static int web_view = 2131493217;
        public static int week_day_item = 2131493218;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131689677;
        public static int ic_launcher_round = 2131689678;
        public static int no_brush_data_ico = 2131689733;
        public static int charge_10 = 2131689579;
        public static int conn_ble_bg = 2131689589;
        public static int icon_edit_delete = 2131689681;
        public static int gray_copy_ico = 2131689654;
        public static int m_black_brush = 2131689699;
        public static int register_success = 2131689787;
        public static int copy_blue_ico = 2131689592;
        public static int cor_in_ico = 2131689593;
        public static int no_brush_ble_ico = 2131689732;
        public static int loginout_ico = 2131689695;
        public static int check_ico = 2131689586;
        public static int time_ico = 2131689838;
        public static int charge_90 = 2131689583;
        public static int brush_icons_t = 2131689572;
        public static int content_tip_ico = 2131689591;
        public static int chrome_ico = 2131689587;
        public static int warning_ico = 2131689859;
        public static int tip_ico = 2131689839;
        public static int heard_ico = 2131689663;
        public static int white_tip_ico = 2131689864;
        public static int charge_ing = 2131689584;
        public static int cor_out_ico = 2131689594;
        public static int step_ico = 2131689825;
        public static int data_ico = 2131689616;
        public static int charge_tip_ico = 2131689585;
        public static int logo_ico = 2131689697;
        public static int brush_t_ico = 2131689576;
        public static int black_ico = 2131689559;
        public static int a_tip_ico = 2131689472;
        public static int about_us_ico = 2131689473;
        public static int add_new_ico = 2131689474;
        public static int agent = 2131689475;
        public static int agent_gray = 2131689476;
        public static int apple_ico = 2131689477;
        public static int auction = 2131689478;
        public static int auction_gray = 2131689479;
        public static int b_d_blue = 2131689480;
        public static int b_d_cblue = 2131689481;
        public static int b_d_gray = 2131689482;
        public static int b_d_i_blue = 2131689483;
        public static int b_d_i_gray = 2131689484;
        public static int b_d_i_l_blue = 2131689485;
        public static int b_d_i_l_gray = 2131689486;
        public static int b_d_i_l_white = 2131689487;
        public static int b_d_i_r_blue = 2131689488;
        public static int b_d_i_r_gray = 2131689489;
        public static int b_d_i_r_white = 2131689490;
        public static int b_d_i_white = 2131689491;
        public static int b_d_o_blue = 2131689492;
        public static int b_d_o_gray = 2131689493;
        public static int b_d_o_l_blue = 2131689494;
        public static int b_d_o_l_gray = 2131689495;
        public static int b_d_o_l_white = 2131689496;
        public static int b_d_o_r_blue = 2131689497;
        public static int b_d_o_r_gray = 2131689498;
        public static int b_d_o_r_white = 2131689499;
        public static int b_d_o_white = 2131689500;
        public static int b_d_u_l_blue = 2131689501;
        public static int b_d_u_l_gray = 2131689502;
        public static int b_d_u_l_white = 2131689503;
        public static int b_d_u_r_blue = 2131689504;
        public static int b_d_u_r_gray = 2131689505;
        public static int b_d_u_r_white = 2131689506;
        public static int b_d_white = 2131689507;
        public static int b_ing_s_ico = 2131689508;
        public static int b_l_d_blue = 2131689509;
        public static int b_l_d_cbrue = 2131689510;
        public static int b_l_d_gray = 2131689511;
        public static int b_l_d_white = 2131689512;
        public static int b_l_u_blue = 2131689513;
        public static int b_l_u_cblue = 2131689514;
        public static int b_l_u_gray = 2131689515;
        public static int b_l_u_white = 2131689516;
        public static int b_r_d_blue = 2131689517;
        public static int b_r_d_cblue = 2131689518;
        public static int b_r_d_gray = 2131689519;
        public static int b_r_d_white = 2131689520;
        public static int b_r_u_blue = 2131689521;
        public static int b_r_u_cblue = 2131689522;
        public static int b_r_u_gray = 2131689523;
        public static int b_r_u_white = 2131689524;
        public static int b_u_blue = 2131689525;
        public static int b_u_cblue = 2131689526;
        public static int b_u_gray = 2131689527;
        public static int b_u_i_blue = 2131689528;
        public static int b_u_i_gray = 2131689529;
        public static int b_u_i_l_blue = 2131689530;
        public static int b_u_i_l_gray = 2131689531;
        public static int b_u_i_l_white = 2131689532;
        public static int b_u_i_r_blue = 2131689533;
        public static int b_u_i_r_gray = 2131689534;
        public static int b_u_i_r_white = 2131689535;
        public static int b_u_i_white = 2131689536;
        public static int b_u_o_blue = 2131689537;
        public static int b_u_o_gray = 2131689538;
        public static int b_u_o_l_blue = 2131689539;
        public static int b_u_o_l_gray = 2131689540;
        public static int b_u_o_l_white = 2131689541;
        public static int b_u_o_r_blue = 2131689542;
        public static int b_u_o_r_gray = 2131689543;
        public static int b_u_o_r_white = 2131689544;
        public static int b_u_o_white = 2131689545;
        public static int b_u_u_l_blue = 2131689546;
        public static int b_u_u_l_gray = 2131689547;
        public static int b_u_u_l_white = 2131689548;
        public static int b_u_u_r_blue = 2131689549;
        public static int b_u_u_r_gray = 2131689550;
        public static int b_u_u_r_white = 2131689551;
        public static int b_u_white = 2131689552;
        public static int back_home_ico = 2131689553;
        public static int battery_s_ico = 2131689554;
        public static int bind_head_ico = 2131689555;
        public static int binded_bg_ico = 2131689556;
        public static int black_close_popu = 2131689557;
        public static int black_enter_ico = 2131689558;
        public static int ble_bind_head_bg = 2131689560;
        public static int ble_bind_head_blue_ico = 2131689561;
        public static int ble_bind_tip = 2131689562;
        public static int ble_no_ico = 2131689563;
        public static int ble_s_ico = 2131689564;
        public static int ble_scan_g = 2131689565;
        public static int blue_copy_ico = 2131689566;
        public static int brush_bg_ico = 2131689567;
        public static int brush_black_ico = 2131689568;
        public static int brush_gray_ico = 2131689569;
        public static int brush_head_ico = 2131689570;
        public static int brush_icons = 2131689571;
        public static int brush_no_data_ico = 2131689573;
        public static int brush_status_ico = 2131689574;
        public static int brush_success_ico = 2131689575;
        public static int brush_time_ico = 2131689577;
        public static int buy_enter_ico = 2131689578;
        public static int charge_30 = 2131689580;
        public static int charge_50 = 2131689581;
        public static int charge_70 = 2131689582;
        public static int close_popup_ico = 2131689588;
        public static int connect_cal_ico = 2131689590;
        public static int coupon_ed_ico = 2131689595;
        public static int coupon_un_ico = 2131689596;
        public static int creating_ico = 2131689597;
        public static int data_d_blue = 2131689598;
        public static int data_d_cblue = 2131689599;
        public static int data_d_gray = 2131689600;
        public static int data_d_l_blue = 2131689601;
        public static int data_d_l_cblue = 2131689602;
        public static int data_d_l_gray = 2131689603;
        public static int data_d_l_select = 2131689604;
        public static int data_d_l_white = 2131689605;
        public static int data_d_l_yellow = 2131689606;
        public static int data_d_r_blue = 2131689607;
        public static int data_d_r_cblue = 2131689608;
        public static int data_d_r_gray = 2131689609;
        public static int data_d_r_select = 2131689610;
        public static int data_d_r_white = 2131689611;
        public static int data_d_r_yellow = 2131689612;
        public static int data_d_select = 2131689613;
        public static int data_d_white = 2131689614;
        public static int data_d_yellow = 2131689615;
        public static int data_u_blue = 2131689617;
        public static int data_u_cblue = 2131689618;
        public static int data_u_gray = 2131689619;
        public static int data_u_l_blue = 2131689620;
        public static int data_u_l_cblue = 2131689621;
        public static int data_u_l_gray = 2131689622;
        public static int data_u_l_select = 2131689623;
        public static int data_u_l_white = 2131689624;
        public static int data_u_l_yellow = 2131689625;
        public static int data_u_r_blue = 2131689626;
        public static int data_u_r_cblue = 2131689627;
        public static int data_u_r_gray = 2131689628;
        public static int data_u_r_select = 2131689629;
        public static int data_u_r_white = 2131689630;
        public static int data_u_r_yellow = 2131689631;
        public static int data_u_select = 2131689632;
        public static int data_u_white = 2131689633;
        public static int data_u_yellow = 2131689634;
        public static int discard_ico = 2131689636;
        public static int down_ico = 2131689637;
        public static int download_ico = 2131689638;
        public static int edit_mode_ico = 2131689639;
        public static int edit_name_ico = 2131689640;
        public static int eli_in_ico = 2131689641;
        public static int eli_out_ico = 2131689642;
        public static int empty_ico = 2131689643;
        public static int empty_new_ico = 2131689644;
        public static int enter_new_ico = 2131689645;
        public static int enter_new_sub_ico = 2131689646;
        public static int entry_ico = 2131689647;
        public static int faceback_ico = 2131689648;
        public static int feedback_ico = 2131689649;
        public static int fre_in_ico = 2131689650;
        public static int fre_out_ico = 2131689651;
        public static int fsb_ico = 2131689652;
        public static int gray_check_ico = 2131689653;
        public static int gray_down_ico = 2131689655;
        public static int h_ble_bg = 2131689656;
        public static int h_delete_ico = 2131689657;
        public static int h_drag_ico = 2131689658;
        public static int h_manage_ico = 2131689659;
        public static int have_data_ico = 2131689660;
        public static int head_color_black_ico = 2131689661;
        public static int head_color_white_ico = 2131689662;
        public static int help_center_ico = 2131689664;
        public static int home_bg_ico = 2131689665;
        public static int home_bg_one_ico = 2131689666;
        public static int home_bg_two_ico = 2131689667;
        public static int home_ble_ico = 2131689668;
        public static int home_ble_ico_s = 2131689669;
        public static int home_heard_add = 2131689670;
        public static int home_heard_ico = 2131689671;
        public static int home_status_bg = 2131689672;
        public static int home_status_gif_bg = 2131689673;
        public static int icon_light = 2131689682;
        public static int increase_stock_ico = 2131689683;
        public static int insp_ico = 2131689684;
        public static int intensity_ico = 2131689685;
        public static int inv_title_bg = 2131689686;
        public static int item_one_bg = 2131689687;
        public static int item_three_bg = 2131689688;
        public static int item_tooth_ico = 2131689689;
        public static int item_two_bg = 2131689690;
        public static int last_time_ico = 2131689691;
        public static int level_m_brush_ico = 2131689692;
        public static int login_bg = 2131689693;
        public static int login_head_bg = 2131689694;
        public static int logo_app = 2131689696;
        public static int m_back_enter = 2131689698;
        public static int m_clean_ico = 2131689700;
        public static int m_deep_clean_ico = 2131689701;
        public static int m_down_time_ico = 2131689702;
        public static int m_gum_care_ico = 2131689703;
        public static int m_num_ico = 2131689704;
        public static int m_orth = 2131689705;
        public static int m_ota_update_ico = 2131689706;
        public static int m_sensitive_ico = 2131689707;
        public static int m_smart_ico = 2131689708;
        public static int m_smoky = 2131689709;
        public static int m_sun_ico = 2131689710;
        public static int m_t_ico = 2131689711;
        public static int m_time_ico = 2131689712;
        public static int m_tongue_ico = 2131689713;
        public static int m_ultra_gentle_ico = 2131689714;
        public static int m_user_one = 2131689715;
        public static int m_user_three = 2131689716;
        public static int m_user_two = 2131689717;
        public static int m_white_enter = 2131689718;
        public static int m_white_ico = 2131689719;
        public static int mode_change_bg = 2131689720;
        public static int mode_check_ico = 2131689721;
        public static int mode_drag_ico = 2131689722;
        public static int mode_select_ico = 2131689723;
        public static int mode_time_bg = 2131689724;
        public static int mode_unselect_ico = 2131689725;
        public static int more_wallet_ico = 2131689726;
        public static int mou_in_ico = 2131689727;
        public static int mou_out_ico = 2131689728;
        public static int next_time_ico = 2131689729;
        public static int nft_default_ico = 2131689730;
        public static int nft_detail_ico = 2131689731;
        public static int node_bg_ico = 2131689734;
        public static int node_card_bg = 2131689735;
        public static int node_coupon_bg = 2131689736;
        public static int node_coupon_center_line = 2131689737;
        public static int node_coupon_ico = 2131689738;
        public static int node_down_ico = 2131689739;
        public static int node_more_ico = 2131689740;
        public static int node_question_ico = 2131689741;
        public static int node_up_ico = 2131689742;
        public static int notification_ico = 2131689743;
        public static int notify_ico = 2131689744;
        public static int ota_update_bg = 2131689745;
        public static int ota_update_ico = 2131689746;
        public static int p_airdrop_ico = 2131689747;
        public static int p_brush_ico = 2131689748;
        public static int p_cop_ico = 2131689749;
        public static int p_copy_ico = 2131689750;
        public static int p_down = 2131689751;
        public static int p_enter_ico = 2131689752;
        public static int p_head_ico = 2131689753;
        public static int p_question_gray = 2131689754;
        public static int p_question_ico = 2131689755;
        public static int p_set_ico = 2131689756;
        public static int p_staking_ico = 2131689757;
        public static int p_staking_t_ico = 2131689758;
        public static int p_tooth_ico = 2131689759;
        public static int p_transfer_ico = 2131689760;
        public static int p_vetor_ico = 2131689761;
        public static int p_wallet_ico = 2131689762;
        public static int per_in_ico = 2131689763;
        public static int per_out_ico = 2131689764;
        public static int person = 2131689765;
        public static int person_gray = 2131689766;
        public static int pop_new_tip = 2131689767;
        public static int pro_in_ico = 2131689768;
        public static int pro_out_ico = 2131689769;
        public static int psd_check = 2131689770;
        public static int psd_un_check = 2131689771;
        public static int r_brush_head_ico = 2131689774;
        public static int r_brush_ico = 2131689775;
        public static int r_brush_name_ico = 2131689776;
        public static int r_close_ico = 2131689777;
        public static int r_link_ico = 2131689778;
        public static int r_person_ico = 2131689779;
        public static int r_personal = 2131689780;
        public static int r_photo_ico = 2131689781;
        public static int r_share_ico = 2131689782;
        public static int rate_app_ico = 2131689783;
        public static int ref_buy_ico = 2131689784;
        public static int ref_card_bg = 2131689785;
        public static int referral_ico = 2131689786;
        public static int reward_ico = 2131689788;
        public static int right_more_bg = 2131689789;
        public static int s_add = 2131689790;
        public static int s_avail_ico = 2131689791;
        public static int s_back = 2131689792;
        public static int s_head_ico = 2131689793;
        public static int s_head_right = 2131689794;
        public static int s_head_w_ico = 2131689795;
        public static int s_left = 2131689796;
        public static int s_lock_ico = 2131689797;
        public static int s_refresh = 2131689798;
        public static int s_right = 2131689799;
        public static int s_staked_ico = 2131689800;
        public static int s_staking = 2131689801;
        public static int s_top_bg = 2131689802;
        public static int s_top_img = 2131689803;
        public static int s_unlock_ico = 2131689804;
        public static int safe_ico = 2131689805;
        public static int scan_bg = 2131689806;
        public static int scan_icon_scanline = 2131689807;
        public static int score_bg = 2131689808;
        public static int search_new_ico = 2131689809;
        public static int send_ico = 2131689810;
        public static int sensitive_care_ico = 2131689811;
        public static int setting_app_logo = 2131689812;
        public static int share_bg_ico = 2131689813;
        public static int share_head_ico = 2131689814;
        public static int share_logo_ico = 2131689815;
        public static int sol_ico = 2131689816;
        public static int speed_ico = 2131689817;
        public static int sports = 2131689818;
        public static int sports_gray = 2131689819;
        public static int stake_ico = 2131689820;
        public static int stake_new_ico = 2131689821;
        public static int start_one = 2131689822;
        public static int start_three = 2131689823;
        public static int start_two = 2131689824;
        public static int stock_up_ico = 2131689826;
        public static int t_brush_ico = 2131689827;
        public static int t_nft_ico = 2131689828;
        public static int t_sol_ico = 2131689829;
        public static int t_token_ico = 2131689830;
        public static int t_usdt_ico = 2131689831;
        public static int t_wallet_ico = 2131689832;
        public static int tar_in_ico = 2131689833;
        public static int tar_out_ico = 2131689834;
        public static int tele_ico = 2131689835;
        public static int thumb_select_ico = 2131689836;
        public static int thumb_unselect_ico = 2131689837;
        public static int toast_ico = 2131689840;
        public static int toast_ico_success = 2131689841;
        public static int tooth_type_0 = 2131689842;
        public static int tooth_type_1 = 2131689843;
        public static int tooth_type_2 = 2131689844;
        public static int tooth_type_3 = 2131689845;
        public static int transfer_h_ico = 2131689846;
        public static int transfer_in_ico = 2131689847;
        public static int transfer_out_ico = 2131689848;
        public static int transfer_record_ico = 2131689849;
        public static int unstake_ico = 2131689850;
        public static int up_ico = 2131689851;
        public static int update_bg = 2131689852;
        public static int update_cancel = 2131689853;
        public static int update_top = 2131689854;
        public static int version_update_ico = 2131689855;
        public static int visit_web_ico = 2131689856;
        public static int w_sol_ico = 2131689857;
        public static int wallet_tip_ico = 2131689858;
        public static int white_check_ico = 2131689860;
        public static int white_enter_ico = 2131689861;
        public static int white_in_ico = 2131689862;
        public static int white_out_ico = 2131689863;
        public static int white_top_ico = 2131689865;
    }

    public static final class navigation {
        private navigation() {
        }
        public static int nav_graph = 2131755008;
    }

    public static final class style {
        private style() {
        }
        public static int Theme_Toothbrush = 2132017802;
        public static int dialog = 2132018308;

        public static int MyDialog = 2132017475;

        public static int AppStartLoadTranslucent = 2132017163;
        public static int AppTheme = 2132017164;
        public static int ButtonStyle = 2132017441;
        public static int TranslucentTheme = 2132017918;
    }

    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 2132148225;
        public static int data_extraction_rules = 2132148227;
        public static int file_paths = 2132148228;
    }



    public static final class string {
        private string() {
        }
        public static int other_tokens = 2131951936;
        public static int not_logged_in = 2131951930;
        public static int app_name = 2131951644;
        public static int available_amount = 2131951646;
        public static int claim = 2131951683;
        public static int continuous_reward = 2131951705;
        public static int continuous_reward_tip = 2131951706;
        public static int copy_invitation_link = 2131951707;
        public static int device_activation_reward = 2131951712;
        public static int device_activation_reward_tip = 2131951713;
        public static int devices_referred = 2131951714;
        public static int footer_failed = 2131951728;
        public static int footer_finish = 2131951729;
        public static int footer_loading = 2131951730;
        public static int footer_nothing = 2131951731;
        public static int footer_pulling = 2131951732;
        public static int footer_refreshing = 2131951733;
        public static int footer_release = 2131951734;
        public static int generate_poster = 2131951735;
        public static int growth_value = 2131951737;
        public static int growth_value_tip = 2131951738;
        public static int header_failed = 2131951739;
        public static int header_finish = 2131951740;
        public static int header_loading = 2131951741;
        public static int header_pulling = 2131951742;
        public static int header_refreshing = 2131951743;
        public static int header_release = 2131951744;
        public static int header_secondary = 2131951745;
        public static int header_update = 2131951746;
        public static int increase_staking = 2131951750;
        public static int increase_staking_tip = 2131951751;
        public static int increase_stock = 2131951752;
        public static int increase_stock_tip = 2131951753;
        public static int launch_wallet_services = 2131951758;
        public static int mfa = 2131951857;
        public static int my_wallet = 2131951921;
        public static int node_revenue = 2131951927;
        public static int node_use_tip_one = 2131951928;
        public static int node_use_tip_two = 2131951929;
        public static int not_yet = 2131951932;
        public static int p_node_tip_one = 2131951937;
        public static int p_node_tip_two = 2131951938;
        public static int please_enter = 2131951950;
        public static int please_enter_email = 2131951951;
        public static int recommend_tip = 2131951956;
        public static int refer_friends_to_buy = 2131951957;
        public static int referral_activation_incentive = 2131951958;
        public static int referral_activation_incentive_tip = 2131951959;
        public static int referral_code_tip = 2131951960;
        public static int referred_device = 2131951961;
        public static int referred_devices_activated = 2131951962;
        public static int send_tx = 2131951982;
        public static int sign_in = 2131951985;
        public static int sign_msg = 2131951986;
        public static int sign_out = 2131951987;
        public static int sign_result = 2131951988;
        public static int staked_amount = 2131952006;
        public static int stockpiled_device = 2131952011;
        public static int t_jump = 2131952013;
        public static int title_person = 2131952021;
        public static int total_stockpile = 2131952029;
        public static int tx_act_stock_count = 2131952030;
        public static int tx_auction = 2131952031;
        public static int tx_buy = 2131952032;
        public static int tx_buy_toothbrush = 2131952033;
        public static int tx_cancel = 2131952034;
        public static int tx_claim_tip = 2131952035;
        public static int tx_claimed = 2131952036;
        public static int tx_code = 2131952037;
        public static int tx_confirm = 2131952038;
        public static int tx_connect_wallet = 2131952039;
        public static int tx_copy = 2131952040;
        public static int tx_create_or_connect_wallet = 2131952041;
        public static int tx_create_wallet = 2131952042;
        public static int tx_discover_tip = 2131952043;
        public static int tx_distribute_incentives_to = 2131952044;
        public static int tx_give_code = 2131952045;
        public static int tx_got_it = 2131952046;
        public static int tx_h_buy_tip = 2131952047;
        public static int tx_home = 2131952048;
        public static int tx_incentive_distribution = 2131952049;
        public static int tx_incentive_tip_one = 2131952050;
        public static int tx_incentive_tip_two = 2131952051;
        public static int tx_learn_more = 2131952052;
        public static int tx_log_out = 2131952053;
        public static int tx_log_out_content = 2131952054;
        public static int tx_my = 2131952055;
        public static int tx_my_coupon = 2131952056;
        public static int tx_nft = 2131952057;
        public static int tx_node = 2131952058;
        public static int tx_node_coupon_one = 2131952059;
        public static int tx_node_coupon_tip = 2131952060;
        public static int tx_object = 2131952061;
        public static int tx_pop_wallet_tip = 2131952062;
        public static int tx_recommend = 2131952063;
        public static int tx_referral = 2131952064;
        public static int tx_referral_code = 2131952065;
        public static int tx_remind_me_later = 2131952066;
        public static int tx_reward = 2131952067;
        public static int tx_scan_ing = 2131952068;
        public static int tx_send_to_another_account = 2131952069;
        public static int tx_staking = 2131952070;
        public static int tx_staking_multiplier = 2131952071;
        public static int tx_staking_tip = 2131952072;
        public static int tx_stock = 2131952073;
        public static int tx_stock_act_count = 2131952074;
        public static int tx_stock_tip = 2131952075;
        public static int tx_stock_total_reward = 2131952076;
        public static int tx_stockpiling = 2131952077;
        public static int tx_tip = 2131952078;
        public static int tx_to_node_tip = 2131952079;
        public static int tx_to_node_tip_two = 2131952080;
        public static int tx_token_symbol = 2131952081;
        public static int tx_transfer = 2131952082;
        public static int tx_transfer_tip = 2131952083;
        public static int tx_unclaimed = 2131952084;
        public static int tx_update_title = 2131952085;
        public static int tx_wallet = 2131952086;
        public static int tx_withdraw = 2131952087;
        public static int users_referred = 2131952088;
        public static int users_referred_tip = 2131952089;
    }

    public static final class styleable {

        private styleable() {
        }

        public static int[] ActivityIndicatorView = {2130968622, 2130968623, 2130968624, 2130968625};

        public static int[] SwitchView = {2130969206, 2130969260, 2130969618, 2130969619, 2130969679, 2130969680,
                2130969730, 2130969770};

        public static int[] countdown = {2130968965, 2130968966, 2130969767, 2130969768, 2130970021};

        public static int ActivityIndicatorView_aiv_auto_start = 0;

        public static int ActivityIndicatorView_aiv_color = 1;

        public static int ActivityIndicatorView_aiv_startAngle = 2;

        public static int ActivityIndicatorView_aiv_strokeWidth = 3;

        public static int SwitchView_hasShadow = 0;

        public static int SwitchView_isOpened = 1;

        public static int SwitchView_offColor = 2;

        public static int SwitchView_offColorDark = 3;

        public static int SwitchView_primaryColor = 4;

        public static int SwitchView_primaryColorDark = 5;

        public static int SwitchView_ratioAspect = 6;

        public static int SwitchView_shadowColor = 7;

        public static int countdown_color_bg = 0;

        public static int countdown_color_text = 1;

        public static int countdown_setDrawable = 2;

        public static int countdown_setDrawable_sub = 3;

        public static int countdown_text_size = 4;
    }

   }
