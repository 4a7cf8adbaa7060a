/*
 * Maps each view-id name to a fixed int, so code can pass a name such as R$id.tvTitle to a lookup
 * like findViewById instead of a bare number. Every field is a public static final int with a
 * literal initializer, which makes it a compile-time constant that javac copies into each class
 * that reads it. A class compiled against an earlier value keeps that earlier number until it is
 * recompiled, so all users of these ids should be built together. The class holds no state and no
 * behaviour beyond the constants, and values rise by exactly one per field in name order, 911 ids
 * in all.
 */
package com.milatra.job;

/**
 * Declared final and, through the private constructor at the end, never instantiated, so the class
 * serves purely as a namespace. Because each field is a constant expression, ids can be used as
 * case labels, e.g. switch (v.getId()) { case R$id.btnSubmit: ... }. All values lie between
 * 0x7f090000 and 0x7f09038e, so every one is a positive int and none equals -1, the value
 * View.getId() returns when a view has no id.
 */
public final class R$id {
  /**
   * ALT sorts first and holds the lowest value, 0x7f090000. Each later field is one greater than
   * the field before it, so a field's distance from this value equals the number of names that
   * sort ahead of it. For example, accelerate is 0x7f090031, and 0x31 is 49, so 49 names come
   * before it.
   */
  public static final int ALT = 0x7f090000;

  public static final int BLOCK = 0x7f090001;

  /**
   * BOTTOM (0x7f090002) and the lower-case bottom further down (0x7f09008c) are separate fields
   * with separate values, because Java names are case sensitive. If one is written where the other
   * was meant, findViewById compares the exact int, so it returns a different view, or null when
   * no view in the hierarchy carries that id.
   */
  public static final int BOTTOM = 0x7f090002;

  public static final int BOTTOM_END = 0x7f090003;

  public static final int BOTTOM_START = 0x7f090004;

  /**
   * The four BaseQuickAdapter_* names sort after BOTTOM_START and before CTRL because names are
   * ordered by character code. In BOTTOM_START against BaseQuickAdapter..., the first letters
   * match and 'O' (0x4F) is lower than 'a' (0x61), so the all-capital name comes first. 'C' then
   * sorts above 'B', which puts CTRL after the whole BaseQuickAdapter_ group.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f090005;

  public static final int BaseQuickAdapter_dragging_support = 0x7f090006;

  public static final int BaseQuickAdapter_swiping_support = 0x7f090007;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f090008;

  /**
   * CTRL, META, SHIFT, SYM and FUNCTION are all separate ints with no shared bits beyond the
   * common high part. Their values are consecutive entries in name order, not flags, so combining
   * them with | yields a number that need not match any field here.
   */
  public static final int CTRL = 0x7f090009;

  public static final int ChartRectBuilder = 0x7f09000a;

  public static final int CircleBuilder = 0x7f09000b;

  public static final int ClockBuilder = 0x7f09000c;

  public static final int DoubleCircleBuilder = 0x7f09000d;

  public static final int ElasticBallBuilder = 0x7f09000e;

  public static final int FUNCTION = 0x7f09000f;

  public static final int FixedBehind = 0x7f090010;

  public static final int FixedFront = 0x7f090011;

  public static final int InfectionBallBuilder = 0x7f090012;

  public static final int IntertwineBuilder = 0x7f090013;

  /**
   * LEFT (0x7f090014) and left (0x7f0901a3) differ only in case, yet they are unrelated values. A
   * layout and the code that looks up its views must use the same spelling, or the lookup finds
   * nothing.
   */
  public static final int LEFT = 0x7f090014;

  public static final int LeafBuilder = 0x7f090015;

  public static final int META = 0x7f090016;

  public static final int MatchLayout = 0x7f090017;

  public static final int MusicPathBuilder = 0x7f090018;

  /**
   * NORMAL here is 0x7f090019, and the lower-case normal further down is 0x7f090207. Both are
   * valid ids, and comparing one against the other with == is always false.
   */
  public static final int NORMAL = 0x7f090019;

  public static final int NO_DEBUG = 0x7f09001a;

  public static final int PacManBuilder = 0x7f09001b;

  /**
   * RIGHT (0x7f09001c) and right (0x7f090243) follow the same rule as LEFT and left: matching is
   * by the exact int, so case matters in every name of this class.
   */
  public static final int RIGHT = 0x7f09001c;

  public static final int RotateCircleBuilder = 0x7f09001d;

  public static final int SHIFT = 0x7f09001e;

  public static final int SHOW_ALL = 0x7f09001f;

  public static final int SHOW_PATH = 0x7f090020;

  public static final int SHOW_PROGRESS = 0x7f090021;

  public static final int SYM = 0x7f090022;

  /**
   * Scale (0x7f090023) comes right after SYM (0x7f090022). After the shared 'S', 'Y' (0x59) is
   * lower than 'c' (0x63), so the mixed-case name sorts after the all-capital one. The fully
   * lower-case scale further down is a different id, 0x7f09025e.
   */
  public static final int Scale = 0x7f090023;

  public static final int SearchPathBuilder = 0x7f090024;

  public static final int SingleCircleBuilder = 0x7f090025;

  public static final int SnakeCircleBuilder = 0x7f090026;

  public static final int StairsPathBuilder = 0x7f090027;

  public static final int StairsRectBuilder = 0x7f090028;

  public static final int StarBuilder = 0x7f090029;

  /**
   * TOP, TOP_END and TOP_START take three consecutive values, 0x7f09002a to 0x7f09002c. A bare
   * name sorts before any longer name that starts with it. The lower-case top is a separate id,
   * 0x7f0902db.
   */
  public static final int TOP = 0x7f09002a;

  public static final int TOP_END = 0x7f09002b;

  public static final int TOP_START = 0x7f09002c;

  /**
   * TRIANGLE (0x7f09002d) and triangle (0x7f0902e7) are distinct ids. The capital form sits among
   * the upper-case names because every upper-case letter has a lower code than every lower-case
   * letter.
   */
  public static final int TRIANGLE = 0x7f09002d;

  public static final int TextBuilder = 0x7f09002e;

  public static final int Translate = 0x7f09002f;

  /**
   * _ll_temp is the only name that starts with '_'. Its value, 0x7f090030, falls between Translate
   * (0x7f09002f) and accelerate (0x7f090031) because '_' (0x5F) sorts above every capital letter
   * and below every lower-case letter.
   */
  public static final int _ll_temp = 0x7f090030;

  public static final int accelerate = 0x7f090031;

  public static final int accessibility_action_clickable_span = 0x7f090032;

  /**
   * The accessibility_custom_action_* names are ordered as text, not as numbers. After _0
   * (0x7f090033) and _1 (0x7f090034) come _10 through _19, and only then _2 at 0x7f09003f. An id
   * therefore cannot be computed from its suffix: _0 plus 2 gives 0x7f090035, which is _10, not
   * _2. Look each one up by its field name.
   */
  public static final int accessibility_custom_action_0 = 0x7f090033;

  public static final int accessibility_custom_action_1 = 0x7f090034;

  public static final int accessibility_custom_action_10 = 0x7f090035;

  public static final int accessibility_custom_action_11 = 0x7f090036;

  public static final int accessibility_custom_action_12 = 0x7f090037;

  public static final int accessibility_custom_action_13 = 0x7f090038;

  public static final int accessibility_custom_action_14 = 0x7f090039;

  public static final int accessibility_custom_action_15 = 0x7f09003a;

  public static final int accessibility_custom_action_16 = 0x7f09003b;

  public static final int accessibility_custom_action_17 = 0x7f09003c;

  public static final int accessibility_custom_action_18 = 0x7f09003d;

  public static final int accessibility_custom_action_19 = 0x7f09003e;

  /**
   * accessibility_custom_action_2 sits at 0x7f09003f, twelve places after _0, because the ten
   * names _10 to _19 sort between _1 and _2. The same gap pattern repeats before _3 (0x7f09004a),
   * which comes after _20 to _29.
   */
  public static final int accessibility_custom_action_2 = 0x7f09003f;

  public static final int accessibility_custom_action_20 = 0x7f090040;

  public static final int accessibility_custom_action_21 = 0x7f090041;

  public static final int accessibility_custom_action_22 = 0x7f090042;

  public static final int accessibility_custom_action_23 = 0x7f090043;

  public static final int accessibility_custom_action_24 = 0x7f090044;

  public static final int accessibility_custom_action_25 = 0x7f090045;

  public static final int accessibility_custom_action_26 = 0x7f090046;

  public static final int accessibility_custom_action_27 = 0x7f090047;

  public static final int accessibility_custom_action_28 = 0x7f090048;

  public static final int accessibility_custom_action_29 = 0x7f090049;

  public static final int accessibility_custom_action_3 = 0x7f09004a;

  public static final int accessibility_custom_action_30 = 0x7f09004b;

  public static final int accessibility_custom_action_31 = 0x7f09004c;

  public static final int accessibility_custom_action_4 = 0x7f09004d;

  public static final int accessibility_custom_action_5 = 0x7f09004e;

  public static final int accessibility_custom_action_6 = 0x7f09004f;

  public static final int accessibility_custom_action_7 = 0x7f090050;

  public static final int accessibility_custom_action_8 = 0x7f090051;

  /**
   * accessibility_custom_action_9 (0x7f090052) closes the series of 32 names, _0 to _31. They fill
   * the consecutive range 0x7f090033 to 0x7f090052, so a range test on those two bounds does match
   * exactly this series. The suffix within the range, however, does not follow numeric order.
   */
  public static final int accessibility_custom_action_9 = 0x7f090052;

  public static final int action0 = 0x7f090053;

  public static final int action_bar = 0x7f090054;

  public static final int action_bar_activity_content = 0x7f090055;

  public static final int action_bar_container = 0x7f090056;

  public static final int action_bar_root = 0x7f090057;

  public static final int action_bar_spinner = 0x7f090058;

  public static final int action_bar_subtitle = 0x7f090059;

  public static final int action_bar_title = 0x7f09005a;

  public static final int action_container = 0x7f09005b;

  public static final int action_context_bar = 0x7f09005c;

  public static final int action_divider = 0x7f09005d;

  public static final int action_image = 0x7f09005e;

  public static final int action_menu_divider = 0x7f09005f;

  public static final int action_menu_presenter = 0x7f090060;

  public static final int action_mode_bar = 0x7f090061;

  public static final int action_mode_bar_stub = 0x7f090062;

  public static final int action_mode_close_button = 0x7f090063;

  public static final int action_text = 0x7f090064;

  public static final int actions = 0x7f090065;

  public static final int activity_chooser_view_content = 0x7f090066;

  public static final int add = 0x7f090067;

  public static final int album_cover = 0x7f090068;

  public static final int album_media_count = 0x7f090069;

  public static final int album_name = 0x7f09006a;

  public static final int alertTitle = 0x7f09006b;

  public static final int aligned = 0x7f09006c;

  public static final int all = 0x7f09006d;

  public static final int always = 0x7f09006e;

  public static final int animateToEnd = 0x7f09006f;

  public static final int animateToStart = 0x7f090070;

  public static final int arc = 0x7f090071;

  public static final int asConfigured = 0x7f090072;

  public static final int async = 0x7f090073;

  public static final int attachPopupContainer = 0x7f090074;

  public static final int auto = 0x7f090075;

  public static final int autoComplete = 0x7f090076;

  public static final int autoCompleteToEnd = 0x7f090077;

  public static final int autoCompleteToStart = 0x7f090078;

  public static final int automatic = 0x7f090079;

  public static final int back = 0x7f09007a;

  public static final int back_tiny = 0x7f09007b;

  /**
   * Short, general names such as background, container and content can be given to several views
   * in different layouts, or even in the same layout. findViewById returns the first match it
   * meets in its search of the hierarchy, so call it on the nearest parent that holds the intended
   * view.
   */
  public static final int background = 0x7f09007c;

  public static final int ballView = 0x7f09007d;

  /**
   * Any of these ints can serve as a key for View.setTag(int, Object) and View.getTag(int). Those
   * methods take an id resource as the key so that tags set by separate code do not overwrite each
   * other. banner_data_key (0x7f09007e) and banner_pos_key (0x7f090081) are two different keys,
   * and a value stored under one is not returned by the other.
   */
  public static final int banner_data_key = 0x7f09007e;

  public static final int banner_homeFm = 0x7f09007f;

  public static final int banner_image = 0x7f090080;

  public static final int banner_pos_key = 0x7f090081;

  public static final int barrier = 0x7f090082;

  public static final int baseline = 0x7f090083;

  public static final int battery_level = 0x7f090084;

  public static final int battery_time_layout = 0x7f090085;

  public static final int bbl = 0x7f090086;

  public static final int beginOnFirstDraw = 0x7f090087;

  public static final int beginning = 0x7f090088;

  public static final int bezierBannerView = 0x7f090089;

  public static final int blocking = 0x7f09008a;

  public static final int both_month_week_view = 0x7f09008b;

  /**
   * The lower-case bottom is 0x7f09008c, far from BOTTOM at 0x7f090002, because all upper-case
   * names sort ahead of all lower-case ones. Neighbouring names in this class are not always
   * neighbouring concepts.
   */
  public static final int bottom = 0x7f09008c;

  public static final int bottomPopupContainer = 0x7f09008d;

  public static final int bottom_progress = 0x7f09008e;

  public static final int bottom_seek_progress = 0x7f09008f;

  public static final int bottom_toolbar = 0x7f090090;

  public static final int bounce = 0x7f090091;

  public static final int brightness_progressbar = 0x7f090092;

  public static final int btnCancel = 0x7f090093;

  public static final int btnSubmit = 0x7f090094;

  public static final int btnVideo = 0x7f090095;

  public static final int bubbleContainer = 0x7f090096;

  public static final int buttonPanel = 0x7f090097;

  public static final int button_apply = 0x7f090098;

  public static final int button_back = 0x7f090099;

  public static final int button_preview = 0x7f09009a;

  public static final int cache_measures = 0x7f09009b;

  public static final int cancel_action = 0x7f09009c;

  public static final int cancel_button = 0x7f09009d;

  public static final int center = 0x7f09009e;

  public static final int centerPopupContainer = 0x7f09009f;

  public static final int center_horizontal = 0x7f0900a0;

  public static final int center_vertical = 0x7f0900a1;

  public static final int chain = 0x7f0900a2;

  public static final int chains = 0x7f0900a3;

  public static final int check_view = 0x7f0900a4;

  public static final int checkbox = 0x7f0900a5;

  public static final int checked = 0x7f0900a6;

  /**
   * chip (0x7f0900a7) sorts before chip1, chip2 and chip3 (0x7f0900a8 to 0x7f0900aa) because a
   * prefix sorts first. chip_group (0x7f0900ab) follows chip3 because '_' (0x5F) is higher than
   * the digit '3' (0x33).
   */
  public static final int chip = 0x7f0900a7;

  public static final int chip1 = 0x7f0900a8;

  public static final int chip2 = 0x7f0900a9;

  public static final int chip3 = 0x7f0900aa;

  public static final int chip_group = 0x7f0900ab;

  public static final int chronometer = 0x7f0900ac;

  public static final int circle_center = 0x7f0900ad;

  public static final int clamp = 0x7f0900ae;

  public static final int clarity = 0x7f0900af;

  public static final int clear_text = 0x7f0900b0;

  public static final int clip_horizontal = 0x7f0900b1;

  public static final int clip_vertical = 0x7f0900b2;

  public static final int clockwise = 0x7f0900b3;

  public static final int collapseActionView = 0x7f0900b4;

  public static final int confirm_button = 0x7f0900b5;

  public static final int container = 0x7f0900b6;

  public static final int content = 0x7f0900b7;

  public static final int contentPanel = 0x7f0900b8;

  public static final int content_container = 0x7f0900b9;

  public static final int contiguous = 0x7f0900ba;

  public static final int controls_shadow = 0x7f0900bb;

  public static final int controls_wrapper = 0x7f0900bc;

  public static final int coordinator = 0x7f0900bd;

  public static final int cos = 0x7f0900be;

  public static final int counterclockwise = 0x7f0900bf;

  public static final int current = 0x7f0900c0;

  public static final int custom = 0x7f0900c1;

  public static final int customPanel = 0x7f0900c2;

  public static final int cut = 0x7f0900c3;

  public static final int dataBinding = 0x7f0900c4;

  public static final int date_picker_actions = 0x7f0900c5;

  public static final int day = 0x7f0900c6;

  public static final int decelerate = 0x7f0900c7;

  public static final int decelerateAndComplete = 0x7f0900c8;

  public static final int decor_content_parent = 0x7f0900c9;

  public static final int default_activity_button = 0x7f0900ca;

  public static final int default_mode = 0x7f0900cb;

  public static final int deltaRelative = 0x7f0900cc;

  public static final int dependency_ordering = 0x7f0900cd;

  public static final int design_bottom_sheet = 0x7f0900ce;

  public static final int design_menu_item_action_area = 0x7f0900cf;

  public static final int design_menu_item_action_area_stub = 0x7f0900d0;

  public static final int design_menu_item_text = 0x7f0900d1;

  public static final int design_navigation_view = 0x7f0900d2;

  public static final int details_label = 0x7f0900d3;

  public static final int dialog_button = 0x7f0900d4;

  public static final int dimensions = 0x7f0900d5;

  public static final int direct = 0x7f0900d6;

  public static final int disableHome = 0x7f0900d7;

  public static final int disablePostScroll = 0x7f0900d8;

  public static final int disableScroll = 0x7f0900d9;

  public static final int disabled = 0x7f0900da;

  public static final int disjoint = 0x7f0900db;

  public static final int dragDown = 0x7f0900dc;

  public static final int dragEnd = 0x7f0900dd;

  public static final int dragLeft = 0x7f0900de;

  public static final int dragRight = 0x7f0900df;

  public static final int dragStart = 0x7f0900e0;

  public static final int dragUp = 0x7f0900e1;

  public static final int drawerContentContainer = 0x7f0900e2;

  public static final int drawerLayout = 0x7f0900e3;

  public static final int dropdown_menu = 0x7f0900e4;

  public static final int duration_image_tip = 0x7f0900e5;

  public static final int duration_progressbar = 0x7f0900e6;

  public static final int easeIn = 0x7f0900e7;

  public static final int easeInOut = 0x7f0900e8;

  public static final int easeOut = 0x7f0900e9;

  public static final int edit_query = 0x7f0900ea;

  /**
   * Names that share an ending are spread out by their first differing character, so one screen's
   * ids are not contiguous. For example, edtAddress_peopleCardAt is 0x7f0900eb and
   * edtBorn_peopleCardAt is 0x7f0900ec, but edtCardNo_banCardAt takes 0x7f0900ed, and
   * edtName_peopleCardAt only comes at 0x7f0900f2. Never select a screen's fields by value range.
   */
  public static final int edtAddress_peopleCardAt = 0x7f0900eb;

  public static final int edtBorn_peopleCardAt = 0x7f0900ec;

  public static final int edtCardNo_banCardAt = 0x7f0900ed;

  public static final int edtCode_loginAt = 0x7f0900ee;

  public static final int edtContent_taskSubmitAt = 0x7f0900ef;

  public static final int edtHigh_money_popup_show = 0x7f0900f0;

  public static final int edtLow_money_popup_show = 0x7f0900f1;

  public static final int edtName_peopleCardAt = 0x7f0900f2;

  public static final int edtNation_peopleCardAt = 0x7f0900f3;

  public static final int edtNo_peopleCardAt = 0x7f0900f4;

  public static final int edtPhone_loginAt = 0x7f0900f5;

  public static final int edtPolice_peopleCardAt = 0x7f0900f6;

  public static final int edtSearch_myTaskAt = 0x7f0900f7;

  public static final int edtSearch_taskFm = 0x7f0900f8;

  public static final int edtSex_peopleCardAt = 0x7f0900f9;

  public static final int edtUsefulTime_peopleCardAt = 0x7f0900fa;

  public static final int elastic = 0x7f0900fb;

  public static final int empty_view = 0x7f0900fc;

  public static final int empty_view_content = 0x7f0900fd;

  public static final int end = 0x7f0900fe;

  public static final int endToStart = 0x7f0900ff;

  public static final int end_padder = 0x7f090100;

  public static final int enterAlways = 0x7f090101;

  public static final int enterAlwaysCollapsed = 0x7f090102;

  public static final int et_input = 0x7f090103;

  public static final int exitUntilCollapsed = 0x7f090104;

  public static final int expand = 0x7f090105;

  public static final int expand_activities_button = 0x7f090106;

  public static final int expanded_menu = 0x7f090107;

  public static final int fade = 0x7f090108;

  public static final int fill = 0x7f090109;

  public static final int fill_horizontal = 0x7f09010a;

  public static final int fill_vertical = 0x7f09010b;

  public static final int filled = 0x7f09010c;

  public static final int first_day_of_month = 0x7f09010d;

  public static final int fitToContents = 0x7f09010e;

  public static final int fixed = 0x7f09010f;

  public static final int fl_container = 0x7f090110;

  public static final int flip = 0x7f090111;

  public static final int floating = 0x7f090112;

  public static final int forever = 0x7f090113;

  public static final int fragment_container_view_tag = 0x7f090114;

  public static final int frameContent = 0x7f090115;

  public static final int fullPopupContainer = 0x7f090116;

  public static final int fullscreen = 0x7f090117;

  public static final int ghost_view = 0x7f090118;

  public static final int ghost_view_holder = 0x7f090119;

  public static final int gif = 0x7f09011a;

  public static final int glide_custom_view_target_tag = 0x7f09011b;

  public static final int gone = 0x7f09011c;

  public static final int gpVideo = 0x7f09011d;

  public static final int graph = 0x7f09011e;

  public static final int graph_wrap = 0x7f09011f;

  public static final int group_divider = 0x7f090120;

  public static final int grouping = 0x7f090121;

  public static final int groups = 0x7f090122;

  public static final int guideline = 0x7f090123;

  public static final int hardware = 0x7f090124;

  public static final int header_title = 0x7f090125;

  public static final int hideable = 0x7f090126;

  public static final int hint = 0x7f090127;

  public static final int home = 0x7f090128;

  public static final int homeAsUp = 0x7f090129;

  public static final int honorRequest = 0x7f09012a;

  public static final int horizontal = 0x7f09012b;

  public static final int hour = 0x7f09012c;

  public static final int icon = 0x7f09012d;

  public static final int icon_group = 0x7f09012e;

  public static final int ifRoom = 0x7f09012f;

  public static final int ignore = 0x7f090130;

  public static final int ignoreRequest = 0x7f090131;

  public static final int image = 0x7f090132;

  public static final int image_view = 0x7f090133;

  public static final int image_view_crop = 0x7f090134;

  public static final int image_view_logo = 0x7f090135;

  public static final int image_view_state_aspect_ratio = 0x7f090136;

  public static final int image_view_state_rotate = 0x7f090137;

  public static final int image_view_state_scale = 0x7f090138;

  /**
   * imgAgreement_loginAt (0x7f090139) sorts just ahead of the imgBack_* group because 'A' is lower
   * than 'B' at the fourth character.
   */
  public static final int imgAgreement_loginAt = 0x7f090139;

  /**
   * The 19 imgBack_* names fill the unbroken range 0x7f09013a to 0x7f09014c, because they share
   * the whole prefix imgBack_ and no other name falls between them. Each is a separate int, so a
   * back-button lookup must use the name that matches the layout actually shown.
   */
  public static final int imgBack_agreementManagerAt = 0x7f09013a;

  public static final int imgBack_bankCardAt = 0x7f09013b;

  public static final int imgBack_cityChooseAt = 0x7f09013c;

  public static final int imgBack_myTaskAt = 0x7f09013d;

  public static final int imgBack_myTaskInfoAt = 0x7f09013e;

  public static final int imgBack_pdfShowAt = 0x7f09013f;

  public static final int imgBack_peopleCardAt = 0x7f090140;

  public static final int imgBack_personInfoAt = 0x7f090141;

  public static final int imgBack_serviceChooseAt = 0x7f090142;

  public static final int imgBack_settingAt = 0x7f090143;

  public static final int imgBack_settingDocumentAt = 0x7f090144;

  public static final int imgBack_signAgreementAt = 0x7f090145;

  public static final int imgBack_signResultAt = 0x7f090146;

  public static final int imgBack_taskInfoAt = 0x7f090147;

  public static final int imgBack_taskSubmitAt = 0x7f090148;

  public static final int imgBack_userBusinessAt = 0x7f090149;

  public static final int imgBack_videoBindAt = 0x7f09014a;

  public static final int imgBack_videoRecordAt = 0x7f09014b;

  public static final int imgBack_webShowAt = 0x7f09014c;

  public static final int imgCardBack_peopleCardAt = 0x7f09014d;

  public static final int imgCardBack_personInfoAt = 0x7f09014e;

  public static final int imgCardFront_peopleCardAt = 0x7f09014f;

  public static final int imgCardFront_personInfoAt = 0x7f090150;

  public static final int imgClose_record_video_info_dialog = 0x7f090151;

  public static final int imgDown_timeOrder_popup = 0x7f090152;

  public static final int imgHeader_userBusinessAt = 0x7f090153;

  public static final int imgResult_signResultAt = 0x7f090154;

  public static final int imgShow_image_gallery_show = 0x7f090155;

  public static final int imgTask_task_item_show = 0x7f090156;

  public static final int imgTask_task_item_show_my = 0x7f090157;

  /**
   * imgUp_timeOrder_popup (0x7f090158) comes before img_auth_myFm (0x7f090159) because 'U' (0x55)
   * is lower than '_' (0x5F) at the fourth character. The same rule places every img_* name after
   * every imgX* name.
   */
  public static final int imgUp_timeOrder_popup = 0x7f090158;

  public static final int img_auth_myFm = 0x7f090159;

  public static final int img_header_myFm = 0x7f09015a;

  public static final int img_industry_taskFm = 0x7f09015b;

  public static final int img_medal_myFm = 0x7f09015c;

  public static final int img_money_taskFm = 0x7f09015d;

  public static final int img_time_taskFm = 0x7f09015e;

  public static final int immersion_fits_layout_overlap = 0x7f09015f;

  public static final int immersion_navigation_bar_view = 0x7f090160;

  public static final int immersion_status_bar_view = 0x7f090161;

  public static final int info = 0x7f090162;

  public static final int invisible = 0x7f090163;

  public static final int inward = 0x7f090164;

  public static final int italic = 0x7f090165;

  public static final int item_image_key = 0x7f090166;

  public static final int item_touch_helper_previous_elevation = 0x7f090167;

  public static final int iv_del = 0x7f090168;

  public static final int iv_icon = 0x7f090169;

  public static final int iv_image = 0x7f09016a;

  public static final int iv_pic = 0x7f09016b;

  public static final int iv_tab_icon = 0x7f09016c;

  public static final int jumpToEnd = 0x7f09016d;

  public static final int jumpToStart = 0x7f09016e;

  public static final int jz_video = 0x7f09016f;

  public static final int label = 0x7f090170;

  public static final int labeled = 0x7f090171;

  public static final int last_select_day = 0x7f090172;

  public static final int last_select_day_ignore_current = 0x7f090173;

  /**
   * layout (0x7f090174) sorts before layoutBid_ask_item_show_my (0x7f090175) because a name that
   * is a prefix of another comes first. Code that means the plain layout id must not pick a longer
   * name by accident.
   */
  public static final int layout = 0x7f090174;

  public static final int layoutBid_ask_item_show_my = 0x7f090175;

  public static final int layoutDo_ask_item_show_my = 0x7f090176;

  public static final int layoutFinish_myTaskInfoAt = 0x7f090177;

  public static final int layoutLicense_userBusinessAt = 0x7f090178;

  public static final int layoutPay_ask_item_show_my = 0x7f090179;

  public static final int layoutRegister_homeFm = 0x7f09017a;

  public static final int layoutSuccess_statusShow_personInfoAt = 0x7f09017b;

  /**
   * The layoutTitle_* names take 0x7f09017c to 0x7f09018e and carry the same 19 endings, in the
   * same order, as imgBack_*. That makes layoutTitle_X minus imgBack_X equal 0x42, which is 66,
   * for each ending X. The match comes only from sort order, so compute neither id from the other;
   * use both names directly.
   */
  public static final int layoutTitle_agreementManagerAt = 0x7f09017c;

  public static final int layoutTitle_bankCardAt = 0x7f09017d;

  public static final int layoutTitle_cityChooseAt = 0x7f09017e;

  public static final int layoutTitle_myTaskAt = 0x7f09017f;

  public static final int layoutTitle_myTaskInfoAt = 0x7f090180;

  public static final int layoutTitle_pdfShowAt = 0x7f090181;

  public static final int layoutTitle_peopleCardAt = 0x7f090182;

  public static final int layoutTitle_personInfoAt = 0x7f090183;

  public static final int layoutTitle_serviceChooseAt = 0x7f090184;

  public static final int layoutTitle_settingAt = 0x7f090185;

  public static final int layoutTitle_settingDocumentAt = 0x7f090186;

  public static final int layoutTitle_signAgreementAt = 0x7f090187;

  public static final int layoutTitle_signResultAt = 0x7f090188;

  public static final int layoutTitle_taskInfoAt = 0x7f090189;

  public static final int layoutTitle_taskSubmitAt = 0x7f09018a;

  public static final int layoutTitle_userBusinessAt = 0x7f09018b;

  public static final int layoutTitle_videoBindAt = 0x7f09018c;

  public static final int layoutTitle_videoRecordAt = 0x7f09018d;

  public static final int layoutTitle_webShowAt = 0x7f09018e;

  /**
   * layout_agreement1_settingAt to layout_agreement3_settingAt have consecutive values, 0x7f09018f
   * to 0x7f090191. They follow layoutTitle_webShowAt because 'T' is lower than '_' at the seventh
   * character.
   */
  public static final int layout_agreement1_settingAt = 0x7f09018f;

  public static final int layout_agreement2_settingAt = 0x7f090190;

  public static final int layout_agreement3_settingAt = 0x7f090191;

  public static final int layout_agreement_myFm = 0x7f090192;

  public static final int layout_aspect_ratio = 0x7f090193;

  public static final int layout_bg_cate_left_show = 0x7f090194;

  public static final int layout_bottom = 0x7f090195;

  public static final int layout_identity_myFm = 0x7f090196;

  public static final int layout_industry_taskFm = 0x7f090197;

  public static final int layout_money_taskFm = 0x7f090198;

  public static final int layout_my_sign_show_item = 0x7f090199;

  public static final int layout_rotate_wheel = 0x7f09019a;

  public static final int layout_scale_wheel = 0x7f09019b;

  public static final int layout_set_myFm = 0x7f09019c;

  public static final int layout_settlement_myFm = 0x7f09019d;

  public static final int layout_singleBiz_myFm = 0x7f09019e;

  public static final int layout_task_myFm = 0x7f09019f;

  public static final int layout_time_myFm = 0x7f0901a0;

  public static final int layout_time_taskFm = 0x7f0901a1;

  public static final int layout_top = 0x7f0901a2;

  public static final int left = 0x7f0901a3;

  public static final int leftToRight = 0x7f0901a4;

  public static final int left_bottom = 0x7f0901a5;

  public static final int left_bottom_triangle = 0x7f0901a6;

  public static final int left_triangle = 0x7f0901a7;

  public static final int line = 0x7f0901a8;

  /**
   * line1 (0x7f0901a9) and line3 (0x7f0901aa) have adjacent values. A digit in a name says nothing
   * about how far apart two ids are.
   */
  public static final int line1 = 0x7f0901a9;

  public static final int line3 = 0x7f0901aa;

  public static final int linear = 0x7f0901ab;

  public static final int listMode = 0x7f0901ac;

  public static final int list_item = 0x7f0901ad;

  public static final int ll_tap = 0x7f0901ae;

  public static final int ll_week = 0x7f0901af;

  public static final int load_more_load_complete_view = 0x7f0901b0;

  public static final int load_more_load_end_view = 0x7f0901b1;

  public static final int load_more_load_fail_view = 0x7f0901b2;

  public static final int load_more_loading_view = 0x7f0901b3;

  public static final int loading = 0x7f0901b4;

  public static final int loading_progress = 0x7f0901b5;

  public static final int loading_text = 0x7f0901b6;

  public static final int loadview = 0x7f0901b7;

  public static final int lottieView = 0x7f0901b8;

  public static final int lottie_layer_name = 0x7f0901b9;

  public static final int ltAddDot = 0x7f0901ba;

  public static final int masked = 0x7f0901bb;

  public static final int material_clock_display = 0x7f0901bc;

  public static final int material_clock_face = 0x7f0901bd;

  public static final int material_clock_hand = 0x7f0901be;

  public static final int material_clock_period_am_button = 0x7f0901bf;

  public static final int material_clock_period_pm_button = 0x7f0901c0;

  public static final int material_clock_period_toggle = 0x7f0901c1;

  public static final int material_hour_text_input = 0x7f0901c2;

  public static final int material_hour_tv = 0x7f0901c3;

  public static final int material_label = 0x7f0901c4;

  public static final int material_minute_text_input = 0x7f0901c5;

  public static final int material_minute_tv = 0x7f0901c6;

  public static final int material_textinput_timepicker = 0x7f0901c7;

  public static final int material_timepicker_cancel_button = 0x7f0901c8;

  public static final int material_timepicker_container = 0x7f0901c9;

  public static final int material_timepicker_edit_text = 0x7f0901ca;

  public static final int material_timepicker_mode_button = 0x7f0901cb;

  public static final int material_timepicker_ok_button = 0x7f0901cc;

  public static final int material_timepicker_view = 0x7f0901cd;

  public static final int material_value_index = 0x7f0901ce;

  public static final int media_actions = 0x7f0901cf;

  public static final int media_thumbnail = 0x7f0901d0;

  public static final int menu_crop = 0x7f0901d1;

  public static final int menu_loader = 0x7f0901d2;

  public static final int message = 0x7f0901d3;

  public static final int message_dialog_operate = 0x7f0901d4;

  public static final int middle = 0x7f0901d5;

  public static final int min = 0x7f0901d6;

  public static final int mini = 0x7f0901d7;

  public static final int mirror = 0x7f0901d8;

  public static final int mode_all = 0x7f0901d9;

  public static final int mode_fix = 0x7f0901da;

  public static final int mode_only_current = 0x7f0901db;

  public static final int mon = 0x7f0901dc;

  public static final int month = 0x7f0901dd;

  public static final int month_grid = 0x7f0901de;

  public static final int month_navigation_bar = 0x7f0901df;

  public static final int month_navigation_fragment_toggle = 0x7f0901e0;

  public static final int month_navigation_next = 0x7f0901e1;

  public static final int month_navigation_previous = 0x7f0901e2;

  public static final int month_title = 0x7f0901e3;

  public static final int motion_base = 0x7f0901e4;

  public static final int mtrl_anchor_parent = 0x7f0901e5;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0901e6;

  public static final int mtrl_calendar_days_of_week = 0x7f0901e7;

  public static final int mtrl_calendar_frame = 0x7f0901e8;

  public static final int mtrl_calendar_main_pane = 0x7f0901e9;

  public static final int mtrl_calendar_months = 0x7f0901ea;

  public static final int mtrl_calendar_selection_frame = 0x7f0901eb;

  public static final int mtrl_calendar_text_input_frame = 0x7f0901ec;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0901ed;

  public static final int mtrl_card_checked_layer_id = 0x7f0901ee;

  public static final int mtrl_child_content_container = 0x7f0901ef;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0901f0;

  public static final int mtrl_motion_snapshot_view = 0x7f0901f1;

  public static final int mtrl_picker_fullscreen = 0x7f0901f2;

  public static final int mtrl_picker_header = 0x7f0901f3;

  public static final int mtrl_picker_header_selection_text = 0x7f0901f4;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0901f5;

  public static final int mtrl_picker_header_toggle = 0x7f0901f6;

  public static final int mtrl_picker_text_input_date = 0x7f0901f7;

  public static final int mtrl_picker_text_input_range_end = 0x7f0901f8;

  public static final int mtrl_picker_text_input_range_start = 0x7f0901f9;

  public static final int mtrl_picker_title_text = 0x7f0901fa;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0901fb;

  public static final int multi_mode = 0x7f0901fc;

  public static final int multiply = 0x7f0901fd;

  public static final int navigation_bar_item_icon_view = 0x7f0901fe;

  public static final int navigation_bar_item_labels_group = 0x7f0901ff;

  public static final int navigation_bar_item_large_label_view = 0x7f090200;

  public static final int navigation_bar_item_small_label_view = 0x7f090201;

  public static final int navigation_header_container = 0x7f090202;

  public static final int never = 0x7f090203;

  public static final int noScroll = 0x7f090204;

  public static final int no_dialog_operate = 0x7f090205;

  public static final int none = 0x7f090206;

  public static final int normal = 0x7f090207;

  public static final int notification_background = 0x7f090208;

  public static final int notification_main_column = 0x7f090209;

  public static final int notification_main_column_container = 0x7f09020a;

  public static final int off = 0x7f09020b;

  public static final int on = 0x7f09020c;

  public static final int onAttachStateChangeListener = 0x7f09020d;

  public static final int onDateChanged = 0x7f09020e;

  public static final int only_month_view = 0x7f09020f;

  public static final int only_week_view = 0x7f090210;

  /**
   * options1, options2 and options3 are consecutive (0x7f090211 to 0x7f090213). optionspicker
   * follows at 0x7f090214 because any digit sorts below 'p'.
   */
  public static final int options1 = 0x7f090211;

  public static final int options2 = 0x7f090212;

  public static final int options3 = 0x7f090213;

  public static final int optionspicker = 0x7f090214;

  public static final int original = 0x7f090215;

  public static final int originalLayout = 0x7f090216;

  public static final int outline = 0x7f090217;

  public static final int outmost_container = 0x7f090218;

  public static final int outward = 0x7f090219;

  public static final int packed = 0x7f09021a;

  public static final int pager = 0x7f09021b;

  public static final int parallax = 0x7f09021c;

  public static final int parent = 0x7f09021d;

  public static final int parentPanel = 0x7f09021e;

  public static final int parentRelative = 0x7f09021f;

  public static final int parent_matrix = 0x7f090220;

  public static final int password_toggle = 0x7f090221;

  public static final int path = 0x7f090222;

  public static final int pathRelative = 0x7f090223;

  public static final int pb_loading_users = 0x7f090224;

  public static final int pdfView = 0x7f090225;

  public static final int peekHeight = 0x7f090226;

  public static final int percent = 0x7f090227;

  public static final int photoView = 0x7f090228;

  public static final int photoViewContainer = 0x7f090229;

  public static final int pin = 0x7f09022a;

  public static final int placeholderView = 0x7f09022b;

  public static final int position = 0x7f09022c;

  public static final int positionPopupContainer = 0x7f09022d;

  public static final int postLayout = 0x7f09022e;

  public static final int poster = 0x7f09022f;

  public static final int progress_bar = 0x7f090230;

  public static final int progress_circular = 0x7f090231;

  public static final int progress_horizontal = 0x7f090232;

  public static final int radio = 0x7f090233;

  public static final int range_mode = 0x7f090234;

  public static final int ratio = 0x7f090235;

  public static final int rectangles = 0x7f090236;

  /**
   * recyclerView (0x7f090237) and recyclerview (0x7f090238) differ only in the case of one letter
   * and are adjacent, with 'V' (0x56) sorting before 'v' (0x76). They are two different ids, so a
   * layout using one cannot be found with the other.
   */
  public static final int recyclerView = 0x7f090237;

  public static final int recyclerview = 0x7f090238;

  /**
   * The three refresh_* ids (0x7f090239 to 0x7f09023b) are consecutive only because no other name
   * falls between them in sort order. They are not grouped by meaning.
   */
  public static final int refresh_homeFm = 0x7f090239;

  public static final int refresh_myTaskAt = 0x7f09023a;

  public static final int refresh_taskFm = 0x7f09023b;

  public static final int repeat = 0x7f09023c;

  public static final int replay_text = 0x7f09023d;

  public static final int restart = 0x7f09023e;

  public static final int retry_btn = 0x7f09023f;

  public static final int retry_layout = 0x7f090240;

  public static final int reverse = 0x7f090241;

  public static final int reverseSawtooth = 0x7f090242;

  public static final int right = 0x7f090243;

  public static final int rightToLeft = 0x7f090244;

  public static final int right_bottom = 0x7f090245;

  public static final int right_bottom_triangle = 0x7f090246;

  public static final int right_icon = 0x7f090247;

  public static final int right_side = 0x7f090248;

  public static final int right_triangle = 0x7f090249;

  public static final int root = 0x7f09024a;

  public static final int rootView = 0x7f09024b;

  public static final int rotate_scroll_wheel = 0x7f09024c;

  public static final int rounded = 0x7f09024d;

  public static final int row_index_key = 0x7f09024e;

  public static final int rtv_msg_tip = 0x7f09024f;

  /**
   * The rv_* ids run from 0x7f090250 to 0x7f090259. Each is compared by exact value, so a view
   * inflated with rv_taskFm is invisible to a lookup using rv_myTaskAt.
   */
  public static final int rv_agreementManagerAt = 0x7f090250;

  public static final int rv_left_show = 0x7f090251;

  public static final int rv_myTaskAt = 0x7f090252;

  public static final int rv_myTaskInfoAt = 0x7f090253;

  public static final int rv_right_show = 0x7f090254;

  public static final int rv_serviceChooseAt = 0x7f090255;

  public static final int rv_taskFm = 0x7f090256;

  public static final int rv_taskSubmitAt = 0x7f090257;

  public static final int rv_topbar = 0x7f090258;

  public static final int rv_user_list = 0x7f090259;

  public static final int sat = 0x7f09025a;

  public static final int save_non_transition_alpha = 0x7f09025b;

  public static final int save_overlay_view = 0x7f09025c;

  public static final int sawtooth = 0x7f09025d;

  public static final int scale = 0x7f09025e;

  public static final int scale_scroll_wheel = 0x7f09025f;

  public static final int screen = 0x7f090260;

  public static final int scroll = 0x7f090261;

  public static final int scrollIndicatorDown = 0x7f090262;

  public static final int scrollIndicatorUp = 0x7f090263;

  public static final int scrollView = 0x7f090264;

  public static final int scrollable = 0x7f090265;

  public static final int search_badge = 0x7f090266;

  public static final int search_bar = 0x7f090267;

  public static final int search_button = 0x7f090268;

  public static final int search_close_btn = 0x7f090269;

  public static final int search_edit_frame = 0x7f09026a;

  public static final int search_go_btn = 0x7f09026b;

  public static final int search_mag_icon = 0x7f09026c;

  public static final int search_plate = 0x7f09026d;

  public static final int search_src_text = 0x7f09026e;

  public static final int search_voice_btn = 0x7f09026f;

  public static final int second = 0x7f090270;

  public static final int selectLayout = 0x7f090271;

  public static final int select_dialog_listview = 0x7f090272;

  public static final int selected = 0x7f090273;

  public static final int selected_album = 0x7f090274;

  public static final int selection_type = 0x7f090275;

  public static final int shortcut = 0x7f090276;

  public static final int showCustom = 0x7f090277;

  public static final int showHome = 0x7f090278;

  public static final int showTitle = 0x7f090279;

  public static final int shrink = 0x7f09027a;

  public static final int sin = 0x7f09027b;

  public static final int single_mode = 0x7f09027c;

  public static final int size = 0x7f09027d;

  public static final int skipCollapsed = 0x7f09027e;

  public static final int slide = 0x7f09027f;

  public static final int snackbar_action = 0x7f090280;

  public static final int snackbar_text = 0x7f090281;

  public static final int snap = 0x7f090282;

  public static final int snapMargins = 0x7f090283;

  public static final int software = 0x7f090284;

  public static final int spacer = 0x7f090285;

  public static final int special_effects_controller_view_tag = 0x7f090286;

  public static final int spline = 0x7f090287;

  public static final int split_action_bar = 0x7f090288;

  public static final int spread = 0x7f090289;

  public static final int spread_inside = 0x7f09028a;

  public static final int square = 0x7f09028b;

  public static final int src_atop = 0x7f09028c;

  public static final int src_in = 0x7f09028d;

  public static final int src_over = 0x7f09028e;

  public static final int srl_classics_arrow = 0x7f09028f;

  public static final int srl_classics_center = 0x7f090290;

  public static final int srl_classics_progress = 0x7f090291;

  public static final int srl_classics_title = 0x7f090292;

  public static final int srl_classics_update = 0x7f090293;

  public static final int srl_tag = 0x7f090294;

  public static final int standard = 0x7f090295;

  public static final int start = 0x7f090296;

  public static final int startHorizontal = 0x7f090297;

  public static final int startToEnd = 0x7f090298;

  public static final int startVertical = 0x7f090299;

  public static final int start_layout = 0x7f09029a;

  public static final int state_aspect_ratio = 0x7f09029b;

  public static final int state_rotate = 0x7f09029c;

  public static final int state_scale = 0x7f09029d;

  public static final int staticLayout = 0x7f09029e;

  public static final int staticPostLayout = 0x7f09029f;

  public static final int status_bar_latest_event_content = 0x7f0902a0;

  public static final int stop = 0x7f0902a1;

  public static final int stretch = 0x7f0902a2;

  public static final int submenuarrow = 0x7f0902a3;

  public static final int submit_area = 0x7f0902a4;

  public static final int sun = 0x7f0902a5;

  public static final int surfaceView_videoRecordAt = 0x7f0902a6;

  public static final int surface_container = 0x7f0902a7;

  public static final int swipe_content = 0x7f0902a8;

  public static final int swipe_left = 0x7f0902a9;

  public static final int swipe_right = 0x7f0902aa;

  public static final int tabMode = 0x7f0902ab;

  /**
   * The tag_* ids (0x7f0902ac to 0x7f0902b8) can act as keys for View.setTag(int, Object). Code
   * that stores its own data under one of these keys shares that slot with any other code using
   * the same key, and the last write wins.
   */
  public static final int tag_accessibility_actions = 0x7f0902ac;

  public static final int tag_accessibility_clickable_spans = 0x7f0902ad;

  public static final int tag_accessibility_heading = 0x7f0902ae;

  public static final int tag_accessibility_pane_title = 0x7f0902af;

  public static final int tag_on_apply_window_listener = 0x7f0902b0;

  public static final int tag_on_receive_content_listener = 0x7f0902b1;

  public static final int tag_on_receive_content_mime_types = 0x7f0902b2;

  public static final int tag_screen_reader_focusable = 0x7f0902b3;

  public static final int tag_state_description = 0x7f0902b4;

  public static final int tag_transition_group = 0x7f0902b5;

  public static final int tag_unhandled_key_event_manager = 0x7f0902b6;

  public static final int tag_unhandled_key_listeners = 0x7f0902b7;

  public static final int tag_window_insets_animation_callback = 0x7f0902b8;

  public static final int test_checkbox_android_button_tint = 0x7f0902b9;

  public static final int test_checkbox_app_button_tint = 0x7f0902ba;

  public static final int test_radiobutton_android_button_tint = 0x7f0902bb;

  public static final int test_radiobutton_app_button_tint = 0x7f0902bc;

  public static final int text = 0x7f0902bd;

  public static final int text2 = 0x7f0902be;

  public static final int textEnd = 0x7f0902bf;

  public static final int textSpacerNoButtons = 0x7f0902c0;

  public static final int textSpacerNoTitle = 0x7f0902c1;

  public static final int textStart = 0x7f0902c2;

  public static final int textTop = 0x7f0902c3;

  public static final int textWatcher = 0x7f0902c4;

  public static final int text_input_end_icon = 0x7f0902c5;

  public static final int text_input_error_icon = 0x7f0902c6;

  public static final int text_input_start_icon = 0x7f0902c7;

  public static final int text_view_crop = 0x7f0902c8;

  public static final int text_view_rotate = 0x7f0902c9;

  public static final int text_view_scale = 0x7f0902ca;

  public static final int textinput_counter = 0x7f0902cb;

  public static final int textinput_error = 0x7f0902cc;

  public static final int textinput_helper_text = 0x7f0902cd;

  public static final int textinput_placeholder = 0x7f0902ce;

  public static final int textinput_prefix_text = 0x7f0902cf;

  public static final int textinput_suffix_text = 0x7f0902d0;

  public static final int time = 0x7f0902d1;

  public static final int time_videoRecordAt = 0x7f0902d2;

  public static final int timepicker = 0x7f0902d3;

  /**
   * title is one of several title-like ids: title, toolbar_title, tvTitle and tv_title are all
   * distinct values. A lookup returns only views tagged with the exact one passed.
   */
  public static final int title = 0x7f0902d4;

  public static final int titleDividerNoCustom = 0x7f0902d5;

  public static final int title_dialog_operate = 0x7f0902d6;

  public static final int title_template = 0x7f0902d7;

  public static final int toggle = 0x7f0902d8;

  public static final int toolbar = 0x7f0902d9;

  public static final int toolbar_title = 0x7f0902da;

  public static final int top = 0x7f0902db;

  public static final int topPanel = 0x7f0902dc;

  public static final int top_toolbar = 0x7f0902dd;

  public static final int total = 0x7f0902de;

  public static final int touch_outside = 0x7f0902df;

  public static final int transitionToEnd = 0x7f0902e0;

  public static final int transitionToStart = 0x7f0902e1;

  public static final int transition_current_scene = 0x7f0902e2;

  public static final int transition_layout_save = 0x7f0902e3;

  public static final int transition_position = 0x7f0902e4;

  public static final int transition_scene_layoutid_cache = 0x7f0902e5;

  public static final int transition_transform = 0x7f0902e6;

  public static final int triangle = 0x7f0902e7;

  /**
   * tv10_money_popup_show (0x7f0902e8) sorts before tv1_money_popup_show (0x7f0902e9) because '0'
   * (0x30) is lower than '_' (0x5F) at the fourth character. tv20_money_popup_show then follows at
   * 0x7f0902ea, so the order is 10, 1, 20 rather than numeric.
   */
  public static final int tv10_money_popup_show = 0x7f0902e8;

  public static final int tv1_money_popup_show = 0x7f0902e9;

  public static final int tv20_money_popup_show = 0x7f0902ea;

  public static final int tvAddress_personInfoAt = 0x7f0902eb;

  public static final int tvApply_taskInfoAt = 0x7f0902ec;

  public static final int tvApply_task_item_show = 0x7f0902ed;

  public static final int tvApply_task_item_show_my = 0x7f0902ee;

  public static final int tvBid_ask_item_show_my = 0x7f0902ef;

  public static final int tvBizName_myTaskInfoAt = 0x7f0902f0;

  public static final int tvBizName_taskInfoAt = 0x7f0902f1;

  public static final int tvBizTime_myTaskInfoAt = 0x7f0902f2;

  public static final int tvBizTime_taskInfoAt = 0x7f0902f3;

  public static final int tvBusinessCate_userBusinessAt = 0x7f0902f4;

  public static final int tvBusinessCode_userBusinessAt = 0x7f0902f5;

  public static final int tvBusinessForm_userBusinessAt = 0x7f0902f6;

  public static final int tvBusinessRange_userBusinessAt = 0x7f0902f7;

  public static final int tvBusinessSpot_userBusinessAt = 0x7f0902f8;

  public static final int tvBusinessTime_userBusinessAt = 0x7f0902f9;

  public static final int tvCardNo_personInfoAt = 0x7f0902fa;

  public static final int tvCate_myTaskInfoAt = 0x7f0902fb;

  public static final int tvCate_taskInfoAt = 0x7f0902fc;

  public static final int tvCheckInfo_myTaskInfoAt = 0x7f0902fd;

  public static final int tvCommit_banCardAt = 0x7f0902fe;

  public static final int tvCommit_peopleCardAt = 0x7f0902ff;

  public static final int tvContent_homeFm = 0x7f090300;

  public static final int tvContent_myTaskInfoAt = 0x7f090301;

  public static final int tvContent_my_sign_show_item = 0x7f090302;

  public static final int tvContent_settingDocumentAt = 0x7f090303;

  public static final int tvContent_taskInfoAt = 0x7f090304;

  public static final int tvContent_testAt = 0x7f090305;

  public static final int tvCount_taskSubmitAt = 0x7f090306;

  public static final int tvCreateTime_myTaskInfoAt = 0x7f090307;

  public static final int tvCreateTime_taskInfoAt = 0x7f090308;

  public static final int tvDesc_userBusinessAt = 0x7f090309;

  public static final int tvDo_ask_item_show_my = 0x7f09030a;

  public static final int tvDo_taskSubmitAt = 0x7f09030b;

  public static final int tvDown_timeOrder_popup = 0x7f09030c;

  public static final int tvEmployee_task_item_show = 0x7f09030d;

  public static final int tvEmployee_task_item_show_my = 0x7f09030e;

  public static final int tvExist_settingAt = 0x7f09030f;

  public static final int tvFee_myTaskInfoAt = 0x7f090310;

  public static final int tvFee_taskInfoAt = 0x7f090311;

  public static final int tvFinishInfo_myTaskInfoAt = 0x7f090312;

  public static final int tvGetCode_loginAt = 0x7f090313;

  public static final int tvInfo_empty_show = 0x7f090314;

  public static final int tvInfo_videoRecordAt = 0x7f090315;

  public static final int tvLogin_loginAt = 0x7f090316;

  public static final int tvMoney_task_item_show = 0x7f090317;

  public static final int tvMoney_task_item_show_my = 0x7f090318;

  public static final int tvName_my_sign_show_item = 0x7f090319;

  public static final int tvName_personInfoAt = 0x7f09031a;

  public static final int tvName_userBusinessAt = 0x7f09031b;

  public static final int tvNation_personInfoAt = 0x7f09031c;

  public static final int tvPay_ask_item_show_my = 0x7f09031d;

  public static final int tvPhone_personInfoAt = 0x7f09031e;

  public static final int tvPolice_personInfoAt = 0x7f09031f;

  public static final int tvPostcode_personInfoAt = 0x7f090320;

  public static final int tvRecord_videoRecordAt = 0x7f090321;

  public static final int tvRemark_myTaskInfoAt = 0x7f090322;

  public static final int tvReset_money_popup_show = 0x7f090323;

  public static final int tvReset_videoBindAt = 0x7f090324;

  public static final int tvResult_signResultAt = 0x7f090325;

  public static final int tvRule_loginAt = 0x7f090326;

  public static final int tvSex_personInfoAt = 0x7f090327;

  public static final int tvStatus_homeFm = 0x7f090328;

  public static final int tvStatus_myTaskInfoAt = 0x7f090329;

  public static final int tvStatus_taskInfoAt = 0x7f09032a;

  public static final int tvSubmit_taskInfoAt = 0x7f09032b;

  public static final int tvSure_cityChooseAt = 0x7f09032c;

  public static final int tvSure_money_popup_show = 0x7f09032d;

  public static final int tvTaskCode_myTaskInfoAt = 0x7f09032e;

  public static final int tvTaskCode_taskInfoAt = 0x7f09032f;

  public static final int tvTime_myFm = 0x7f090330;

  public static final int tvTime_task_item_show = 0x7f090331;

  public static final int tvTime_task_item_show_my = 0x7f090332;

  /**
   * tvTitle (0x7f090333) and tv_title (0x7f090357) are unrelated ids despite their similar names.
   * The underscored form sorts after all tvX* names because '_' is higher than any capital letter.
   */
  public static final int tvTitle = 0x7f090333;

  public static final int tvTitle_myTaskInfoAt = 0x7f090334;

  public static final int tvTitle_pdfShowAt = 0x7f090335;

  public static final int tvTitle_service_provider_item_show = 0x7f090336;

  public static final int tvTitle_settingDocumentAt = 0x7f090337;

  public static final int tvTitle_taskInfoAt = 0x7f090338;

  public static final int tvTitle_task_item_show = 0x7f090339;

  public static final int tvTitle_task_item_show_my = 0x7f09033a;

  public static final int tvTitle_webShowAt = 0x7f09033b;

  public static final int tvUp_timeOrder_popup = 0x7f09033c;

  public static final int tvUpload_videoBindAt = 0x7f09033d;

  public static final int tvUpload_videoRecordAt = 0x7f09033e;

  public static final int tvUsefulTime_personInfoAt = 0x7f09033f;

  /**
   * tv_agreement_userAgreement_dialog (0x7f090340) directly follows tvUsefulTime_personInfoAt
   * (0x7f09033f). That marks the point where the tvX* names end and the tv_* names begin, by the
   * same '_' rule as the img group.
   */
  public static final int tv_agreement_userAgreement_dialog = 0x7f090340;

  public static final int tv_brightness = 0x7f090341;

  public static final int tv_cancel = 0x7f090342;

  public static final int tv_confirm = 0x7f090343;

  public static final int tv_content = 0x7f090344;

  public static final int tv_current = 0x7f090345;

  public static final int tv_duration = 0x7f090346;

  public static final int tv_industry_taskFm = 0x7f090347;

  public static final int tv_load_more_message = 0x7f090348;

  public static final int tv_money_taskFm = 0x7f090349;

  public static final int tv_msg = 0x7f09034a;

  public static final int tv_name_myFm = 0x7f09034b;

  public static final int tv_pager_indicator = 0x7f09034c;

  public static final int tv_phone_myFm = 0x7f09034d;

  public static final int tv_point = 0x7f09034e;

  public static final int tv_prompt = 0x7f09034f;

  public static final int tv_refuse_userAgreement_dialog = 0x7f090350;

  public static final int tv_register_show_myFm = 0x7f090351;

  public static final int tv_save = 0x7f090352;

  public static final int tv_sure_userAgreement_dialog = 0x7f090353;

  public static final int tv_tab_title = 0x7f090354;

  public static final int tv_text = 0x7f090355;

  public static final int tv_time_taskFm = 0x7f090356;

  public static final int tv_title = 0x7f090357;

  public static final int tv_title_cate_left_show = 0x7f090358;

  public static final int tv_title_cate_right_show = 0x7f090359;

  public static final int tv_unred_num = 0x7f09035a;

  public static final int tv_user_age = 0x7f09035b;

  public static final int tv_user_name = 0x7f09035c;

  public static final int tv_volume = 0x7f09035d;

  /**
   * ucrop, ucrop_frame and ucrop_photobox take consecutive values, 0x7f09035e to 0x7f090360. The
   * bare name comes first because it is a prefix of the other two.
   */
  public static final int ucrop = 0x7f09035e;

  public static final int ucrop_frame = 0x7f09035f;

  public static final int ucrop_photobox = 0x7f090360;

  public static final int unchecked = 0x7f090361;

  public static final int uniform = 0x7f090362;

  public static final int unlabeled = 0x7f090363;

  public static final int up = 0x7f090364;

  public static final int useLogo = 0x7f090365;

  public static final int vertical = 0x7f090366;

  public static final int video_current_time = 0x7f090367;

  public static final int video_duration = 0x7f090368;

  public static final int video_item = 0x7f090369;

  public static final int video_play_button = 0x7f09036a;

  public static final int video_quality_wrapper_area = 0x7f09036b;

  public static final int viewPager = 0x7f09036c;

  public static final int view_offset_helper = 0x7f09036d;

  public static final int view_overlay = 0x7f09036e;

  public static final int view_tag_cate_left_show = 0x7f09036f;

  public static final int view_tree_lifecycle_owner = 0x7f090370;

  public static final int view_tree_saved_state_registry_owner = 0x7f090371;

  public static final int view_tree_view_model_store_owner = 0x7f090372;

  public static final int visible = 0x7f090373;

  public static final int visible_removing_fragment_view_tag = 0x7f090374;

  public static final int volume_image_tip = 0x7f090375;

  public static final int volume_progressbar = 0x7f090376;

  /**
   * vp_month (0x7f090377) and vp_week (0x7f090378) are neighbours only by spelling. A switch on
   * view ids needs a separate case label for each.
   */
  public static final int vp_month = 0x7f090377;

  public static final int vp_week = 0x7f090378;

  public static final int vv_divider = 0x7f090379;

  public static final int webView_signAgreementAt = 0x7f09037a;

  public static final int web_testAt = 0x7f09037b;

  public static final int web_webShowAt = 0x7f09037c;

  public static final int withText = 0x7f09037d;

  public static final int withinBounds = 0x7f09037e;

  public static final int wrap = 0x7f09037f;

  public static final int wrap_content = 0x7f090380;

  public static final int wrapper_controls = 0x7f090381;

  public static final int wrapper_reset_rotate = 0x7f090382;

  public static final int wrapper_rotate_by_angle = 0x7f090383;

  public static final int wrapper_states = 0x7f090384;

  /**
   * xpopup_divider, xpopup_divider1 and xpopup_divider2 take 0x7f090385 to 0x7f090387. The bare
   * name is a prefix of the other two, so it takes the lowest of the three.
   */
  public static final int xpopup_divider = 0x7f090385;

  public static final int xpopup_divider1 = 0x7f090386;

  public static final int xpopup_divider2 = 0x7f090387;

  /**
   * year (0x7f090388) precedes yes_dialog_operate (0x7f090389) because 'a' sorts below 's' at the
   * third character.
   */
  public static final int year = 0x7f090388;

  public static final int yes_dialog_operate = 0x7f090389;

  /**
   * The four z_* names (0x7f09038a to 0x7f09038d) come before zero_corner_chip because '_' (0x5F)
   * is lower than 'e' (0x65) at the second character.
   */
  public static final int z_custom_text_view = 0x7f09038a;

  public static final int z_loading = 0x7f09038b;

  public static final int z_loading_view = 0x7f09038c;

  public static final int z_text_view = 0x7f09038d;

  /**
   * zero_corner_chip is the last field and holds the highest value, 0x7f09038e, which is the base
   * plus 910. Its position confirms 911 consecutive ids with no gaps or duplicates, so each value
   * maps back to exactly one name in this class.
   */
  public static final int zero_corner_chip = 0x7f09038e;

  /**
   * Private and empty, so no code outside the class can create an instance. Every member is
   * static, and nothing would need one.
   */
  private R$id() {}
}
