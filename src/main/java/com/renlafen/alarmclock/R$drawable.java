/*
 * Names image entries by int constants that share the prefix 0x7f02. Here declaration order and
 * value order agree: names are alphabetical and values step by one from afternoontea at 0x7f020000
 * to widget_bg at 0x7f0200ff. The low byte therefore gives an entry's zero-based place; alarm2 at
 * 0x02 is the third name. Several names recur in the id, raw and string holders with other values,
 * so the holder class, not the bare name, decides which number a caller gets. Because these are
 * compile-time constants copied into readers, every class that uses them must be rebuilt together
 * with this one.
 */
package com.renlafen.alarmclock;

/**
 * final stops subclassing; every member is a static constant, so an instance would carry no state.
 */
public final class R$drawable {
        /**
         * 下午茶
         */
        public static final int afternoontea=0x7f020000;
        /**
         * alarm here is 0x7f020001, R$raw.alarm is 0x7f060000 and R$id.alarm is 0x7f0b00c2; all
         * three are plain ints, so referencing the wrong holder still compiles and silently yields
         * a different number.
         */
        public static final int alarm=0x7f020001;
        /**
         * 闹钟主页背景
         */
        public static final int alarm2=0x7f020002;
        /**
         * 设置命名的背景
         */
        public static final int alarm_clock_button_selector=0x7f020003;
        public static final int alarm_clock_title_text_font=0x7f020004;
        public static final int andr=0x7f020005;
        /**
         * The app_list_corner_* names fill 0x06 to 0x09 in the order round, round_bottom,
         * round_top, shape; the similarly named list_corner_* entries further down hold 0xac to
         * 0xaf and end with zoon, not shape.
         */
        public static final int app_list_corner_round=0x7f020006;
        public static final int app_list_corner_round_bottom=0x7f020007;
        public static final int app_list_corner_round_top=0x7f020008;
        public static final int app_list_corner_shape=0x7f020009;
        public static final int appdown=0x7f02000a;
        public static final int appwidget_clock_hour=0x7f02000b;
        public static final int appwidget_clock_minute=0x7f02000c;
        public static final int background_top_shape=0x7f02000d;
        public static final int bottom_and_top_round=0x7f02000e;
        public static final int bottom_round=0x7f02000f;
        public static final int bottom_text_color=0x7f020010;
        public static final int botton_text_color_simple=0x7f020011;
        public static final int breakfast=0x7f020012;
        /**
         * The nine btn_style_alert_dialog_* entries run 0x13 to 0x1b in alphabetical order, so
         * each _normal or _pressed name sits right after the base name it extends, e.g. button at
         * 0x14, button_normal 0x15 and button_pressed 0x16.
         */
        public static final int btn_style_alert_dialog_background=0x7f020013;
        public static final int btn_style_alert_dialog_button=0x7f020014;
        public static final int btn_style_alert_dialog_button_normal=0x7f020015;
        public static final int btn_style_alert_dialog_button_pressed=0x7f020016;
        public static final int btn_style_alert_dialog_cancel=0x7f020017;
        public static final int btn_style_alert_dialog_cancel_normal=0x7f020018;
        public static final int btn_style_alert_dialog_special=0x7f020019;
        public static final int btn_style_alert_dialog_special_normal=0x7f02001a;
        public static final int btn_style_alert_dialog_special_pressed=0x7f02001b;
        public static final int button=0x7f02001c;
        /**
         * button_alarm_call, button_alarm_snooze and button_alarm_stop hold 0x1d, 0x1e and 0x1f,
         * in the same order as their last words sort.
         */
        public static final int button_alarm_call=0x7f02001d;
        public static final int button_alarm_snooze=0x7f02001e;
        public static final int button_alarm_stop=0x7f02001f;
        public static final int button_back=0x7f020020;
        public static final int button_back_music=0x7f020021;
        public static final int button_backward=0x7f020022;
        /**
         * 开机第一次启动 添加图标
         */
        public static final int button_first_add_back=0x7f020023;
        public static final int button_forward=0x7f020024;
        /**
         * 绿草地按钮
         */
        public static final int button_grass_green=0x7f020025;
        /**
         * 红草地按钮
         */
        public static final int button_grass_red=0x7f020026;
        public static final int button_pause=0x7f020027;
        public static final int button_photo_edit=0x7f020028;
        public static final int button_photo_select=0x7f020029;
        public static final int button_play=0x7f02002a;
        public static final int button_progress=0x7f02002b;
        public static final int button_record=0x7f02002c;
        public static final int button_stop=0x7f02002d;
        public static final int careeye=0x7f02002e;
        /**
         * The eight clicksetting names fill 0x2f to 0x36, and plain character order explains their
         * values: clicksetting_tw lands last at 0x36, after all four clicksetting_land* names,
         * because 't' sorts after 'l'.
         */
        public static final int clicksetting=0x7f02002f;
        public static final int clicksetting_bank=0x7f020030;
        public static final int clicksetting_en=0x7f020031;
        public static final int clicksetting_land=0x7f020032;
        public static final int clicksetting_land_bank=0x7f020033;
        public static final int clicksetting_land_en=0x7f020034;
        public static final int clicksetting_land_tw=0x7f020035;
        public static final int clicksetting_tw=0x7f020036;
        /**
         * 酷闹钟——日历
         */
        public static final int cool_cal=0x7f020037;
        public static final int cool_text_border=0x7f020038;
        /**
         * curio_hour (0x39), curio_minute and curio_second precede curiocal (0x3c) because the
         * underscore, code 0x5F, sorts before every lowercase letter; curiocal1 follows curiocal
         * at 0x3d because a shorter prefix sorts first.
         */
        public static final int curio_hour=0x7f020039;
        public static final int curio_minute=0x7f02003a;
        public static final int curio_second=0x7f02003b;
        public static final int curiocal=0x7f02003c;
        /**
         * 奇思妙想闹钟——日历
         */
        public static final int curiocal1=0x7f02003d;
        public static final int curioweather=0x7f02003e;
        /**
         * The seven custom_text_*border entries run 0x3f to 0x45 by colour word: blue, cyan,
         * green, orange, pink, red, yellow.
         */
        public static final int custom_text_blueborder=0x7f02003f;
        public static final int custom_text_cyanborder=0x7f020040;
        public static final int custom_text_greenborder=0x7f020041;
        public static final int custom_text_orangeborder=0x7f020042;
        public static final int custom_text_pinkborder=0x7f020043;
        public static final int custom_text_redborder=0x7f020044;
        public static final int custom_text_yellowborder=0x7f020045;
        /**
         * deleteall here is 0x7f020047, while R$string.deleteall is 0x7f0900c6; identical names in
         * different holders never share a value.
         */
        public static final int delete_an=0x7f020046;
        public static final int deleteall=0x7f020047;
        public static final int disselremind=0x7f020048;
        public static final int edit_alarm_clock_name_shape=0x7f020049;
        /**
         * 开机第一次启动 列表图标
         */
        public static final int first_but_add=0x7f02004a;
        /**
         * 开机第一次启动 跳过按钮
         */
        public static final int first_cancel_all=0x7f02004b;
        /**
         * 开机第一次启动 列表背景
         */
        public static final int first_list_background=0x7f02004c;
        /**
         * 开机第一次启动 闹钟启动开关
         */
        public static final int first_mon_but=0x7f02004d;
        /**
         * 开机第一次启动 闹钟 关闭开关
         */
        public static final int first_mon_disel=0x7f02004e;
        /**
         * 开机第一次启动 跳过按钮
         */
        public static final int first_skip_but=0x7f02004f;
        public static final int free_cpu=0x7f020050;
        /**
         * 酷闹钟—— 全屏header大图片
         */
        public static final int gdoubackgroudimage=0x7f020051;
        /**
         * iamge_clock_hour (0x52) and iamge_clock_minute (0x53) sort ahead of the ic_* and image_*
         * names because their second letter 'a' precedes 'c' and 'm'; any reference must use this
         * exact spelling.
         */
        public static final int iamge_clock_hour=0x7f020052;
        public static final int iamge_clock_minute=0x7f020053;
        /**
         * ic_action_search, ic_launcher and ic_tongzhi (0x54 to 0x56) precede icon (0x57) because
         * '_' sorts before 'o'.
         */
        public static final int ic_action_search=0x7f020054;
        public static final int ic_launcher=0x7f020055;
        public static final int ic_tongzhi=0x7f020056;
        public static final int icon=0x7f020057;
        public static final int icon_5_n=0x7f020058;
        public static final int icon_alarm_clock=0x7f020059;
        public static final int icon_alarm_clock_blue=0x7f02005a;
        public static final int icon_clock=0x7f02005b;
        public static final int icon_clock_add=0x7f02005c;
        public static final int icon_clock_alarm=0x7f02005d;
        public static final int icon_clock_alarm2=0x7f02005e;
        public static final int icon_clock_alarm3=0x7f02005f;
        public static final int icon_clock_blue=0x7f020060;
        /**
         * icon_clock_call2x (0x63) falls between icon_clock_call2 (0x62) and icon_clock_call3
         * (0x64): the shorter call2 sorts first, and 'x' is only compared once the shared prefix
         * call2 ends.
         */
        public static final int icon_clock_call=0x7f020061;
        public static final int icon_clock_call2=0x7f020062;
        public static final int icon_clock_call2x=0x7f020063;
        public static final int icon_clock_call3=0x7f020064;
        public static final int icon_clock_call4=0x7f020065;
        public static final int icon_clock_max=0x7f020066;
        public static final int icon_lightgray_tool=0x7f020067;
        public static final int icon_more=0x7f020068;
        public static final int icon_more_blue=0x7f020069;
        public static final int icon_new=0x7f02006a;
        public static final int icon_phone_max=0x7f02006b;
        public static final int icon_recorder=0x7f02006c;
        public static final int icon_recorder_blue=0x7f02006d;
        public static final int icon_sleeptime_max=0x7f02006e;
        public static final int icon_sleeptimer=0x7f02006f;
        public static final int icon_sleeptimer_blue=0x7f020070;
        public static final int icon_tool_blue=0x7f020071;
        public static final int icon_tool_gray=0x7f020072;
        public static final int icon_tool_white=0x7f020073;
        public static final int icon_toolbar_alarm=0x7f020074;
        public static final int icon_toolbar_clock=0x7f020075;
        public static final int icon_toolbar_ringtone=0x7f020076;
        public static final int icon_toolbar_setting=0x7f020077;
        public static final int icon_weibo_max=0x7f020078;
        /**
         * image_clock (0x79) is followed by image_clock_arrow_hour (0x7a) and
         * image_clock_arrow_hour1 (0x7b); a name that is a prefix of another always sorts just
         * before it.
         */
        public static final int image_clock=0x7f020079;
        public static final int image_clock_arrow_hour=0x7f02007a;
        public static final int image_clock_arrow_hour1=0x7f02007b;
        public static final int image_clock_arrow_minute=0x7f02007c;
        public static final int image_clock_arrow_minute1=0x7f02007d;
        public static final int image_clock_arrow_second=0x7f02007e;
        public static final int image_clock_classic_chinese=0x7f02007f;
        public static final int image_clock_classic_chinese2x=0x7f020080;
        public static final int image_clock_curio=0x7f020081;
        public static final int image_clock_lcd=0x7f020082;
        public static final int image_clock_lcd_widget=0x7f020083;
        public static final int image_clock_part1=0x7f020084;
        public static final int image_clock_part3=0x7f020085;
        public static final int image_clock_quartz=0x7f020086;
        public static final int image_clock_quartz_info=0x7f020087;
        public static final int image_clock_quartz_info2x=0x7f020088;
        public static final int image_clock_shihour=0x7f020089;
        public static final int image_clock_shiminute=0x7f02008a;
        public static final int image_clock_watch_chinese=0x7f02008b;
        public static final int image_clock_watch_chinese2x=0x7f02008c;
        /**
         * 奇思妙想闹钟——天气
         */
        public static final int image_curio_clock=0x7f02008d;
        public static final int image_file_picture=0x7f02008e;
        public static final int image_load=0x7f02008f;
        /**
         * image_quartz_clock holds 0x90, and for N from 1 to 6 image_quartz_clockN equals
         * 0x7f020090 + N; for example image_quartz_clock6 is 0x7f020096, with image_quartz_widget
         * next at 0x97.
         */
        public static final int image_quartz_clock=0x7f020090;
        /**
         * 石英闹钟——日历
         */
        public static final int image_quartz_clock1=0x7f020091;
        public static final int image_quartz_clock2=0x7f020092;
        public static final int image_quartz_clock3=0x7f020093;
        public static final int image_quartz_clock4=0x7f020094;
        public static final int image_quartz_clock5=0x7f020095;
        /**
         * 石英闹钟——全屏表盘
         */
        public static final int image_quartz_clock6=0x7f020096;
        public static final int image_quartz_widget=0x7f020097;
        /**
         * image_sleep_timer through image_sleep_timer3 take 0x98 to 0x9b. The later sleep_timer
         * (0xcb) and sleep_timer1 (0xcc) sort before sleeptimer (0xcd) because '_' precedes 't'.
         */
        public static final int image_sleep_timer=0x7f020098;
        public static final int image_sleep_timer1=0x7f020099;
        public static final int image_sleep_timer2=0x7f02009a;
        public static final int image_sleep_timer3=0x7f02009b;
        /**
         * Digits sort before the underscore, so image_time_lcd2x (0x9d) and image_time_lcd3 (0x9e)
         * precede image_time_lcd_landscape2x (0x9f) and image_time_lcd_par2x (0xa0).
         */
        public static final int image_time_lcd=0x7f02009c;
        public static final int image_time_lcd2x=0x7f02009d;
        public static final int image_time_lcd3=0x7f02009e;
        /**
         * 电子表背景
         */
        public static final int image_time_lcd_landscape2x=0x7f02009f;
        public static final int image_time_lcd_par2x=0x7f0200a0;
        /**
         * The four image_week_calendar* names hold 0xa1 to 0xa4, with the _part names after the
         * numbered ones because digits sort before '_'.
         */
        public static final int image_week_calendar1=0x7f0200a1;
        public static final int image_week_calendar2=0x7f0200a2;
        public static final int image_week_calendar_part=0x7f0200a3;
        public static final int image_week_calendar_part2x=0x7f0200a4;
        public static final int image_weibo=0x7f0200a5;
        public static final int image_weibo2x=0x7f0200a6;
        public static final int image_weibo3=0x7f0200a7;
        public static final int img=0x7f0200a8;
        /**
         * 设置闹钟界面命名的背景
         */
        public static final int item_select_item=0x7f0200a9;
        public static final int l=0x7f0200aa;
        public static final int layout_bg=0x7f0200ab;
        /**
         * list_corner_round, _bottom, _top and _zoon hold 0xac to 0xaf; they are distinct from the
         * app_list_corner_* names at 0x06 to 0x09.
         */
        public static final int list_corner_round=0x7f0200ac;
        public static final int list_corner_round_bottom=0x7f0200ad;
        public static final int list_corner_round_top=0x7f0200ae;
        public static final int list_corner_round_zoon=0x7f0200af;
        public static final int listshap=0x7f0200b0;
        public static final int listview_bg=0x7f0200b1;
        public static final int lunch=0x7f0200b2;
        public static final int menu_bg=0x7f0200b3;
        public static final int nav_left=0x7f0200b4;
        /**
         * 音乐播放——未点击下一首播放背景
         */
        public static final int next_normal=0x7f0200b5;
        /**
         * 音乐播放——下一首播放背景
         */
        public static final int next_pressed=0x7f0200b6;
        /**
         * no_round (0xb7) sits between next_pressed (0xb6) and the page_indicator pair, phone and
         * phone2, which push previous_normal and previous_pressed to 0xbc and 0xbd. Paired names
         * are therefore not a fixed distance apart.
         */
        public static final int no_round=0x7f0200b7;
        /**
         * 圆点背景形状
         */
        public static final int page_indicator=0x7f0200b8;
        /**
         * 圆点被选择的背景形状
         */
        public static final int page_indicator_focused=0x7f0200b9;
        /**
         * phone (0xba) and phone2 (0xbb) are adjacent only because nothing sorts between them.
         */
        public static final int phone=0x7f0200ba;
        public static final int phone2=0x7f0200bb;
        /**
         * 音乐播放——未点击上一首播放背景
         */
        public static final int previous_normal=0x7f0200bc;
        /**
         * 音乐播放——上一首播放背景
         */
        public static final int previous_pressed=0x7f0200bd;
        public static final int project=0x7f0200be;
        public static final int reading=0x7f0200bf;
        public static final int reminder_button=0x7f0200c0;
        public static final int round_corner_pop=0x7f0200c1;
        public static final int round_shape_edit=0x7f0200c2;
        public static final int seach=0x7f0200c3;
        public static final int select=0x7f0200c4;
        /**
         * 点击后背景
         */
        public static final int select_item_bg=0x7f0200c5;
        /**
         * 设置下一首播放背景
         */
        public static final int selector_next=0x7f0200c6;
        /**
         * 设置上一首背景
         */
        public static final int selector_prev=0x7f0200c7;
        /**
         * selremind is 0xc8 while disselremind is 0x48; the shared stem puts them nowhere near
         * each other, since sorting starts from the first letter.
         */
        public static final int selremind=0x7f0200c8;
        public static final int shape_bg_listview=0x7f0200c9;
        public static final int show_memory=0x7f0200ca;
        /**
         * sleep_timer (0xcb), sleep_timer1 (0xcc), sleeptimer (0xcd) and sleeptimer2 (0xce) are
         * four distinct entries whose names differ only by an underscore or digit.
         */
        public static final int sleep_timer=0x7f0200cb;
        public static final int sleep_timer1=0x7f0200cc;
        public static final int sleeptimer=0x7f0200cd;
        public static final int sleeptimer2=0x7f0200ce;
        public static final int slipbg=0x7f0200cf;
        public static final int slipbtn=0x7f0200d0;
        public static final int speed_but=0x7f0200d1;
        public static final int start=0x7f0200d2;
        public static final int startalarm=0x7f0200d3;
        /**
         * tab_btn_bg and its _d, _n and _s forms hold 0xd4 to 0xd7 in that order.
         */
        public static final int tab_btn_bg=0x7f0200d4;
        public static final int tab_btn_bg_d=0x7f0200d5;
        public static final int tab_btn_bg_n=0x7f0200d6;
        public static final int tab_btn_bg_s=0x7f0200d7;
        /**
         * tab_channel, tab_history, tab_more, tab_recomm and tab_search each have a _select
         * partner exactly one above, filling 0xd8 to 0xe1; for example tab_more is 0xdc and
         * tab_more_select 0xdd.
         */
        public static final int tab_channel=0x7f0200d8;
        public static final int tab_channel_select=0x7f0200d9;
        public static final int tab_history=0x7f0200da;
        public static final int tab_history_select=0x7f0200db;
        public static final int tab_more=0x7f0200dc;
        public static final int tab_more_select=0x7f0200dd;
        public static final int tab_recomm=0x7f0200de;
        public static final int tab_recomm_select=0x7f0200df;
        public static final int tab_search=0x7f0200e0;
        public static final int tab_search_select=0x7f0200e1;
        /**
         * tabBar中的图标背景设置
         */
        public static final int tabbar_sleep_timer=0x7f0200e2;
        /**
         * tabBar中选中后图片背景设置
         */
        public static final int tabbar_sleep_timer_2=0x7f0200e3;
        public static final int tabs_group_bg=0x7f0200e4;
        public static final int take_exercise=0x7f0200e5;
        public static final int text_border=0x7f0200e6;
        /**
         * tool_bell, tool_cal, tool_office, tool_speed and tool_sys run 0xe7 to 0xeb.
         */
        public static final int tool_bell=0x7f0200e7;
        public static final int tool_cal=0x7f0200e8;
        public static final int tool_office=0x7f0200e9;
        public static final int tool_speed=0x7f0200ea;
        public static final int tool_sys=0x7f0200eb;
        public static final int top_round=0x7f0200ec;
        public static final int used_cpu=0x7f0200ed;
        public static final int w=0x7f0200ee;
        /**
         * 第一次登录 加载图片
         */
        public static final int weclomefirest01=0x7f0200ef;
        /**
         * The weclomefirest names come in triples: for N from 1 to 4, weclomefirest0N is
         * 0x7f0200ef + 3*(N-1), its _en form one higher and its _tw form two higher. For example N
         * = 4 gives 0xf8, 0xf9 and 0xfa.
         */
        public static final int weclomefirest01_en=0x7f0200f0;
        public static final int weclomefirest01_tw=0x7f0200f1;
        /**
         * 第一次登录 加载图片
         */
        public static final int weclomefirest02=0x7f0200f2;
        public static final int weclomefirest02_en=0x7f0200f3;
        public static final int weclomefirest02_tw=0x7f0200f4;
        /**
         * 第一次登录 加载图片
         */
        public static final int weclomefirest03=0x7f0200f5;
        public static final int weclomefirest03_en=0x7f0200f6;
        public static final int weclomefirest03_tw=0x7f0200f7;
        /**
         * 第一次登录 加载图片
         */
        public static final int weclomefirest04=0x7f0200f8;
        public static final int weclomefirest04_en=0x7f0200f9;
        public static final int weclomefirest04_tw=0x7f0200fa;
        /**
         * weibo (0xfb) and weibo2 (0xfc) here differ from R$string.weibo (0x7f0900de) and
         * R$string.weibo2 (0x7f0900ef).
         */
        public static final int weibo=0x7f0200fb;
        /**
         * 石英闹钟——微博动态
         */
        public static final int weibo2=0x7f0200fc;
        public static final int wheel_bg=0x7f0200fd;
        public static final int wheel_val=0x7f0200fe;
        /**
         * widget_bg is last alphabetically and takes the highest value, low byte 0xff.
         */
        public static final int widget_bg=0x7f0200ff;
}
