/*
 * Supplies int identifiers for view elements, all in the 0x7f0b range, from bell_layout at
 * 0x7f0b0000 to weibo_content at 0x7f0b0246. Unlike the drawable and layout holders, value order
 * here does not follow the alphabetical declaration order. Names that read as related often sit in
 * runs of consecutive values instead, e.g. mon through sun at 0x16a to 0x170. Capitalised names
 * sort before lowercase ones, which is why they open the list. Java copies these constant values
 * into readers at compile time, so renumbering needs a full rebuild.
 */
package com.renlafen.alarmclock;

/**
 * final blocks subclassing; the class holds only static constants and no state.
 */
public final class R$id {
         /**
          * The names that start with a capital, Cal_location, ListView01, ListView02,
          * Weather_location and Wen_location, lead the list because uppercase letters sort before
          * lowercase ones. Their values, 0xd4, 0x124, 0x126, 0xf4 and 0xd3, are unrelated to that
          * order.
          */
         public static final int Cal_location=0x7f0b00d4;
         /**
          * 中英日本音乐分类页面
          */
         public static final int ListView01=0x7f0b0124;
         /**
          * 中英日本音乐分类页面
          */
         public static final int ListView02=0x7f0b0126;
         /**
          * Weather_location (0xf4) sits by value right after info1 (0xf3) and before clock1
          * (0xf5).
          */
         public static final int Weather_location=0x7f0b00f4;
         /**
          * Wen_location (0xd3) and Cal_location (0xd4) are adjacent by value, just above calinfo
          * (0xd1) and calender (0xd2), though they are declared far apart.
          */
         public static final int Wen_location=0x7f0b00d3;
         /**
          * add_alarm_clock here is 0x7f0b0129; R$string.add_alarm_clock is 0x7f090061. The holder
          * class picks the meaning.
          */
         public static final int add_alarm_clock=0x7f0b0129;
         public static final int add_all=0x7f0b01ea;
         public static final int add_edit_bell=0x7f0b0119;
         public static final int add_list_text=0x7f0b0173;
         public static final int add_music_List=0x7f0b01e1;
         public static final int add_set_image=0x7f0b01c4;
         public static final int add_set_image_conter=0x7f0b0182;
         /**
          * 完成
          */
         public static final int add_set_image_ok=0x7f0b0184;
         public static final int add_text=0x7f0b0167;
         public static final int addmusic_sleep_clock=0x7f0b01dd;
         /**
          * 闹钟轮播background
          */
         public static final int alarm=0x7f0b00c2;
         /**
          * By value, alarm_btn_close (0x1f) comes before alarm_btn_cancel (0x20) and
          * alarm_btn_phone (0x21), the reverse of the declaration order, and pop_layout_alarm sits
          * just below at 0x1e. Treat the numbers as opaque.
          */
         public static final int alarm_btn_cancel=0x7f0b0020;
         public static final int alarm_btn_close=0x7f0b001f;
         public static final int alarm_btn_phone=0x7f0b0021;
         public static final int alarm_clock=0x7f0b0049;
         public static final int alarm_clock_add=0x7f0b000c;
         public static final int alarm_clock_cancel=0x7f0b00fd;
         public static final int alarm_clock_ok=0x7f0b000e;
         /**
          * From 0x22 to 0x2f runs one unbroken block: top_alarm_remind, alarm_remind_cacel,
          * alarm_remind_tv, alarm_remind_save, alarm_clock_remind_list, alarm_remind_layout,
          * alarm_remind_edit, alarm_remind_retext_cancel, alarm_remind_rename_done, then the four
          * weather_remind names and weather_remind_list at 0x2f.
          */
         public static final int alarm_clock_remind_list=0x7f0b0026;
         public static final int alarm_clock_storage=0x7f0b00ff;
         public static final int alarm_clock_time=0x7f0b0114;
         public static final int alarm_clock_title=0x7f0b00fe;
         /**
          * 电话闹钟设置
          */
         public static final int alarm_clock_tv=0x7f0b000d;
         public static final int alarm_remind_cacel=0x7f0b0023;
         public static final int alarm_remind_edit=0x7f0b0028;
         public static final int alarm_remind_layout=0x7f0b0027;
         public static final int alarm_remind_rename_done=0x7f0b002a;
         public static final int alarm_remind_retext_cancel=0x7f0b0029;
         public static final int alarm_remind_save=0x7f0b0025;
         public static final int alarm_remind_tv=0x7f0b0024;
         public static final int alarmlayout=0x7f0b00ea;
         public static final int ampm=0x7f0b0043;
         /**
          * analog_appwidget is 0x32 but analog_appwidget1 is 0x1cd; a digit suffix says nothing
          * about distance. R$layout.analog_appwidget is yet another value, 0x7f030008.
          */
         public static final int analog_appwidget=0x7f0b0032;
         public static final int analog_appwidget1=0x7f0b01cd;
         /**
          * app1 is declared before appCenterTv, and appCenterTv before appcenter_title, because
          * '1' (0x31) < 'C' (0x43) < 'c' (0x63). By value, appcenter_title (0x33) through appopen
          * (0x3e) form one run, with appCenterTv at 0x34 and app1 at 0x3a.
          */
         public static final int app1=0x7f0b003a;
         /**
          * 桌面widget应用中心
          */
         public static final int appCenterTv=0x7f0b0034;
         /**
          * 桌面Widget应用中心
          */
         public static final int appcenter_title=0x7f0b0033;
         public static final int appimage=0x7f0b003b;
         public static final int applist=0x7f0b0037;
         /**
          * 桌面Widget应用中心 图标下字体名称
          */
         public static final int appname=0x7f0b003c;
         /**
          * 桌面Widget应用中心 安装完成打开图标
          */
         public static final int appopen=0x7f0b003e;
         /**
          * 开机第一次启动屏蔽
          */
         public static final int automatic=0x7f0b01b8;
         /**
          * Many back_* ids sit one above a top_* partner, e.g. top_camera_film 0x8a with
          * back_camera_film 0x8b and top_clock_weather 0x240 with back_clock_weather 0x241. The
          * rule is not general: back_position is 0x9b against top_position 0x1b6, and
          * back_set_image 0x1c2 against top_set_image 0x181.
          */
         public static final int back_camera_film=0x7f0b008b;
         public static final int back_change_wallpaper=0x7f0b0092;
         public static final int back_clock_auto=0x7f0b00b5;
         public static final int back_clock_geture=0x7f0b0180;
         public static final int back_clock_set=0x7f0b00a6;
         public static final int back_clock_style=0x7f0b00ac;
         public static final int back_clock_update=0x7f0b00b3;
         public static final int back_clock_wall=0x7f0b00a9;
         public static final int back_clock_weather=0x7f0b0241;
         public static final int back_firstday_week=0x7f0b017d;
         public static final int back_pic_lib=0x7f0b01b5;
         public static final int back_position=0x7f0b009b;
         public static final int back_set_image=0x7f0b01c2;
         public static final int back_temperature_unit=0x7f0b01cf;
         /**
          * currentName (0x142) through speed (0x14d) form one consecutive run, with backward at
          * 0x14a between l4 (0x149) and suspend (0x14b).
          */
         public static final int backward=0x7f0b014a;
         /**
          * 闹钟铃声
          */
         public static final int bell=0x7f0b0104;
         /**
          * 闹钟轮播铃声
          */
         public static final int bell_layout=0x7f0b0000;
         /**
          * 石英闹钟1背景区域
          */
         public static final int bgLay=0x7f0b0232;
         /**
          * 桌面Widget应用中心最下面tv
          */
         public static final int bottom=0x7f0b00ca;
         /**
          * The camera film ids run 0x8a to 0x90 in the order top_camera_film, back_camera_film,
          * tv_camera_film, ok_camera_film, bottom_camera_film, select_all_camera_film,
          * delete_select_camera_film.
          */
         public static final int bottom_camera_film=0x7f0b008e;
         /**
          * 时间选择
          */
         public static final int btn=0x7f0b00a4;
         /**
          * cltime (0x4d), btnToday (0x4e), navll (0x4f), monthyear (0x50) and datesll (0x51) form
          * the run just before the day and date grid that starts at 0x52.
          */
         public static final int btnToday=0x7f0b004e;
         /**
          * 取消按钮
          */
         public static final int btn_cancel=0x7f0b00fa;
         /**
          * 时间选择
          */
         public static final int btn_sure=0x7f0b00f9;
         /**
          * 一键优化
          */
         public static final int btn_systemoptimize=0x7f0b01af;
         public static final int btnlayout=0x7f0b0102;
         public static final int btnsure=0x7f0b009f;
         /**
          * 奇思妙想闹钟日历
          */
         public static final int calcurio=0x7f0b00e8;
         /**
          * 石英闹钟1日历
          */
         public static final int calender=0x7f0b00d2;
         public static final int calinfo=0x7f0b00d1;
         /**
          * 石英闹钟1日历
          */
         public static final int calquartz1=0x7f0b0228;
         /**
          * 石英闹钟1日历引入时的日历ID
          */
         public static final int calquartz1_loaction=0x7f0b022d;
         public static final int calquartz2_location=0x7f0b0230;
         /**
          * The lowest values belong to bell_layout (0x00), tv (0x01), recorder (0x02) and cancel
          * (0x03), followed by top_city, city_cacel, weather_city_tv, weather_city_save,
          * scrollview, rv and weather_city_list up to 0x0a.
          */
         public static final int cancel=0x7f0b0003;
         /**
          * 返回
          */
         public static final int cancel1=0x7f0b010e;
         /**
          * 返回
          */
         public static final int cancel2=0x7f0b0158;
         public static final int cancel_edit_bell=0x7f0b014e;
         public static final int cancel_record_edit_bell=0x7f0b011c;
         /**
          * 城市选择取消按钮
          */
         public static final int cancellv=0x7f0b009d;
         /**
          * 全部音乐选中
          */
         public static final int checktv_title=0x7f0b01da;
         /**
          * 我的选择
          */
         public static final int choiceTv=0x7f0b01ca;
         public static final int chose_gridview_select=0x7f0b0186;
         /**
          * 空间占用界面圆形进度条
          */
         public static final int circleProgressbar=0x7f0b01a8;
         /**
          * 桌面Widget 电子表城市选择
          */
         public static final int city=0x7f0b00cb;
         /**
          * 取消按钮
          */
         public static final int city_cacel=0x7f0b0005;
         /**
          * 闹钟轮播时间说明
          */
         public static final int clarmText=0x7f0b00c3;
         /**
          * 点击设置
          */
         public static final int clicksetting=0x7f0b00d6;
         /**
          * clinfo, clinfo1 and clinfo2 hold 0xbe to 0xc0, and the run continues unbroken through
          * cooltop, alarm, clarmText, phone, weibo, sleepmusic, txtMiss, txtQuot, txtPm, bottom,
          * city, weather, cutemp, youmilayout and shiSetter to coolClockAdd at 0xd0.
          */
         public static final int clinfo=0x7f0b00be;
         public static final int clinfo1=0x7f0b00bf;
         public static final int clinfo2=0x7f0b00c0;
         /**
          * clock (0x48) and clock1 (0xf5) share only their spelling; clock sits in the run
          * alarm_clock 0x49, edit_bell 0x4a, more 0x4b.
          */
         public static final int clock=0x7f0b0048;
         public static final int clock1=0x7f0b00f5;
         public static final int clock_arrow_location=0x7f0b0231;
         public static final int clock_set_Tv=0x7f0b00a7;
         public static final int clock_set_wall=0x7f0b00aa;
         public static final int clock_style_Tv=0x7f0b00ad;
         /**
          * clockrl is 0x226 while clockrl_location is 0xef; the _location suffix does not mark a
          * fixed offset.
          */
         public static final int clockrl=0x7f0b0226;
         public static final int clockrl_location=0x7f0b00ef;
         /**
          * 系统默认桌面时间控件
          */
         public static final int cltime=0x7f0b004d;
         public static final int co=0x7f0b00dd;
         /**
          * color is 0xb0, but color_image, color_title and color_text hold 0xb8, 0xb9 and 0xba, so
          * color_text is declared before color_title yet has the higher value.
          */
         public static final int color=0x7f0b00b0;
         public static final int color_image=0x7f0b00b8;
         public static final int color_text=0x7f0b00ba;
         public static final int color_title=0x7f0b00b9;
         public static final int content=0x7f0b00dc;
         /**
          * 酷闹钟
          */
         public static final int cool=0x7f0b00bb;
         /**
          * 位置
          */
         public static final int coolClockAdd=0x7f0b00d0;
         public static final int coolClock_location=0x7f0b00bc;
         public static final int cooltop=0x7f0b00c1;
         /**
          * The cpu, memory and disk groups each span ten consecutive ids in one pattern: sys_X,
          * info_X, X_content, X_used, X_used_count, X_used_process, X_free_content, X_free,
          * X_free_count, X_free_process. They start at 0x1f5 (sys_cpu), 0x1ff (sys_ram) and 0x209
          * (sys_disk); for example disk_free_count is 0x209 + 8 = 0x211. The memory block is
          * headed by sys_ram and info_ram.
          */
         public static final int cpu_content=0x7f0b01f7;
         public static final int cpu_free=0x7f0b01fc;
         public static final int cpu_free_content=0x7f0b01fb;
         public static final int cpu_free_count=0x7f0b01fd;
         public static final int cpu_free_process=0x7f0b01fe;
         public static final int cpu_used=0x7f0b01f8;
         public static final int cpu_used_count=0x7f0b01f9;
         public static final int cpu_used_process=0x7f0b01fa;
         /**
          * 奇思妙想闹钟日历
          */
         public static final int curioCal=0x7f0b00ec;
         public static final int curioLocation_location=0x7f0b00e9;
         /**
          * 奇思妙想闹钟闹钟名称
          */
         public static final int curioTitle=0x7f0b00eb;
         /**
          * 奇思妙想闹钟tv
          */
         public static final int curiocl=0x7f0b00e1;
         /**
          * 奇思妙想闹钟1tv
          */
         public static final int curioclock=0x7f0b00de;
         /**
          * 奇思妙想闹钟1背景图片
          */
         public static final int curioflipper=0x7f0b00df;
         public static final int currentName=0x7f0b0142;
         public static final int currentNum=0x7f0b0143;
         public static final int currenttime=0x7f0b0145;
         public static final int cusClockAdd=0x7f0b00f6;
         public static final int custom=0x7f0b00db;
         public static final int customClock_location=0x7f0b00f1;
         public static final int cutemp=0x7f0b00cd;
         /**
          * 桌面Widget 电子表 时间
          */
         public static final int date=0x7f0b0030;
         /**
          * The calendar grid interleaves by column. For column C from 0 to 6, the ids are dayN_ll,
          * dayN (N = C + 1), then date0C through date5C, eight consecutive values per column. So
          * dateRC equals 0x7f0b0054 + 8*C + R; for example date34 is 0x54 + 32 + 3 = 0x77,
          * matching the listed value. The relation holds for these values only, and nothing in
          * this class guarantees it.
          */
         public static final int date00=0x7f0b0054;
         public static final int date01=0x7f0b005c;
         public static final int date02=0x7f0b0064;
         public static final int date03=0x7f0b006c;
         public static final int date04=0x7f0b0074;
         public static final int date05=0x7f0b007c;
         public static final int date06=0x7f0b0084;
         /**
          * 选择主题当前时间
          */
         public static final int date1=0x7f0b01cb;
         public static final int date10=0x7f0b0055;
         public static final int date11=0x7f0b005d;
         public static final int date12=0x7f0b0065;
         public static final int date13=0x7f0b006d;
         public static final int date14=0x7f0b0075;
         public static final int date15=0x7f0b007d;
         public static final int date16=0x7f0b0085;
         public static final int date20=0x7f0b0056;
         public static final int date21=0x7f0b005e;
         public static final int date22=0x7f0b0066;
         public static final int date23=0x7f0b006e;
         public static final int date24=0x7f0b0076;
         public static final int date25=0x7f0b007e;
         public static final int date26=0x7f0b0086;
         public static final int date30=0x7f0b0057;
         public static final int date31=0x7f0b005f;
         public static final int date32=0x7f0b0067;
         public static final int date33=0x7f0b006f;
         public static final int date34=0x7f0b0077;
         public static final int date35=0x7f0b007f;
         public static final int date36=0x7f0b0087;
         public static final int date40=0x7f0b0058;
         public static final int date41=0x7f0b0060;
         public static final int date42=0x7f0b0068;
         public static final int date43=0x7f0b0070;
         public static final int date44=0x7f0b0078;
         public static final int date45=0x7f0b0080;
         public static final int date46=0x7f0b0088;
         public static final int date50=0x7f0b0059;
         public static final int date51=0x7f0b0061;
         public static final int date52=0x7f0b0069;
         public static final int date53=0x7f0b0071;
         public static final int date54=0x7f0b0079;
         public static final int date55=0x7f0b0081;
         public static final int date56=0x7f0b0089;
         public static final int datesll=0x7f0b0051;
         /**
          * day1_ll (0x52) comes one below day1 (0x53), and each later dayN_ll/dayN pair is eight
          * higher, e.g. day7_ll 0x82 and day7 0x83.
          */
         public static final int day1=0x7f0b0053;
         public static final int day1_ll=0x7f0b0052;
         public static final int day2=0x7f0b005b;
         public static final int day2_ll=0x7f0b005a;
         public static final int day3=0x7f0b0063;
         public static final int day3_ll=0x7f0b0062;
         public static final int day4=0x7f0b006b;
         public static final int day4_ll=0x7f0b006a;
         public static final int day5=0x7f0b0073;
         public static final int day5_ll=0x7f0b0072;
         public static final int day6=0x7f0b007b;
         public static final int day6_ll=0x7f0b007a;
         public static final int day7=0x7f0b0083;
         public static final int day7_ll=0x7f0b0082;
         /**
          * 删除按钮
          */
         public static final int del=0x7f0b01e4;
         public static final int delete=0x7f0b012b;
         public static final int delete_all=0x7f0b01eb;
         public static final int delete_all_set_image=0x7f0b01c7;
         public static final int delete_select_camera_film=0x7f0b0090;
         /**
          * 闹钟详细页面闹钟命名修改按钮
          */
         public static final int detaildel=0x7f0b01a9;
         /**
          * 奇思妙想闹钟显示设置详细
          */
         public static final int detaillayout=0x7f0b00e7;
         public static final int detailname=0x7f0b0237;
         public static final int disk_content=0x7f0b020b;
         public static final int disk_free=0x7f0b0210;
         public static final int disk_free_content=0x7f0b020f;
         public static final int disk_free_count=0x7f0b0211;
         public static final int disk_free_process=0x7f0b0212;
         public static final int disk_used=0x7f0b020c;
         public static final int disk_used_count=0x7f0b020d;
         public static final int disk_used_process=0x7f0b020e;
         public static final int download=0x7f0b003d;
         public static final int edit=0x7f0b009e;
         /**
          * edit_alarm_clock (0xfb) opens a long consecutive run through top_edit_alarm_clock,
          * alarm_clock_cancel, alarm_clock_title, alarm_clock_storage, the bell and record ids,
          * and on to alarm_clock_time (0x114), timetv, hourstv and minstv (0x117).
          */
         public static final int edit_alarm_clock=0x7f0b00fb;
         public static final int edit_alarm_clock_bell=0x7f0b0105;
         public static final int edit_alarm_clock_nap=0x7f0b0111;
         public static final int edit_bell=0x7f0b004a;
         /**
          * edit_bell_pop_layout (0x127) and edit_name (0x128) sit just after ListView02 (0x126),
          * and add_alarm_clock (0x129) follows.
          */
         public static final int edit_bell_pop_layout=0x7f0b0127;
         /**
          * 闹钟选择铃声
          */
         public static final int edit_bell_tv=0x7f0b011a;
         public static final int edit_name=0x7f0b0128;
         public static final int edit_position=0x7f0b01b7;
         /**
          * 编辑选中
          */
         public static final int edit_set_image=0x7f0b01c8;
         public static final int file_filecenter=0x7f0b023c;
         public static final int fri=0x7f0b016e;
         public static final int grid=0x7f0b0185;
         public static final int gridview=0x7f0b00af;
         public static final int gridviewlv=0x7f0b00ae;
         /**
          * 奇思妙想闹钟 日历
          */
         public static final int hor=0x7f0b00d7;
         /**
          * 桌面Widget 电子表 小时
          */
         public static final int hour=0x7f0b0044;
         /**
          * 闹钟时分
          */
         public static final int hourstv=0x7f0b0116;
         /**
          * icon here is 0x191; R$drawable.icon is 0x7f020057. The names match but the values and
          * holders differ.
          */
         public static final int icon=0x7f0b0191;
         public static final int image=0x7f0b0177;
         public static final int image_curio_clock=0x7f0b00e4;
         public static final int image_quartz_clock=0x7f0b0227;
         /**
          * The digit in imgN does not give its place: img1 is 0x130, img5 through img12 follow at
          * 0x131 to 0x138, img2 is 0x13a and img3 is 0x13d, with other ids between them.
          */
         public static final int img1=0x7f0b0130;
         /**
          * 闹钟添加 邮件
          */
         public static final int img10=0x7f0b0136;
         /**
          * 闹钟添加 静音
          */
         public static final int img11=0x7f0b0137;
         /**
          * 闹钟添加 我的
          */
         public static final int img12=0x7f0b0138;
         /**
          * 闹钟添加 通话记录闹钟
          */
         public static final int img2=0x7f0b013a;
         /**
          * 闹钟添加 墙纸
          */
         public static final int img3=0x7f0b013d;
         public static final int img5=0x7f0b0131;
         public static final int img6=0x7f0b0132;
         public static final int img7=0x7f0b0133;
         public static final int img8=0x7f0b0134;
         public static final int img9=0x7f0b0135;
         public static final int img_clock_ok=0x7f0b0097;
         public static final int imgchosetype=0x7f0b0183;
         public static final int info=0x7f0b00f2;
         public static final int info1=0x7f0b00f3;
         public static final int info_cpu=0x7f0b01f6;
         public static final int info_disk=0x7f0b020a;
         public static final int info_net=0x7f0b0214;
         public static final int info_ram=0x7f0b0200;
         public static final int info_title=0x7f0b01f2;
         public static final int infotext=0x7f0b01f4;
         public static final int init=0x7f0b01f1;
         /**
          * isSelect_img (0xb7) sits between select_text (0xb6) and color_image (0xb8) by value. It
          * is declared among the i names because only the first letter counts for its position,
          * and 's' precedes 't' of item.
          */
         public static final int isSelect_img=0x7f0b00b7;
         public static final int item=0x7f0b01ed;
         public static final int item_title=0x7f0b01d1;
         /**
          * 闹钟添加 静音
          */
         public static final int item_title1=0x7f0b013f;
         /**
          * 城市选择字母
          */
         public static final int iv=0x7f0b0153;
         /**
          * 闹钟添加 通话记录闹钟
          */
         public static final int l1=0x7f0b0141;
         /**
          * 闹钟添加 静音
          */
         public static final int l2=0x7f0b0144;
         public static final int l4=0x7f0b0149;
         /**
          * 时间选择
          */
         public static final int l5=0x7f0b0123;
         public static final int lay=0x7f0b011d;
         public static final int layout=0x7f0b0094;
         /**
          * 闹钟轮播explain
          */
         public static final int layout1=0x7f0b010c;
         /**
          * MAC IP界面监听
          */
         public static final int layout2=0x7f0b0160;
         /**
          * lcation_setter (0x1be) lies inside the location_* run by value, between
          * location_position (0x1bd) and location_btn_auto (0x1bf), but is declared away from
          * them; its spelling must be used exactly.
          */
         public static final int lcation_setter=0x7f0b01be;
         public static final int left_tv=0x7f0b01ec;
         /**
          * 闹钟主页制作闹钟的界面
          */
         public static final int linearLayout1=0x7f0b000f;
         /**
          * 闹钟设置界面
          */
         public static final int linearLayout2=0x7f0b0018;
         public static final int linearLayout3=0x7f0b001b;
         /**
          * 软件中心布局
          */
         public static final int linearLayout4=0x7f0b0012;
         /**
          * 启动闹钟时的音乐播放界面
          */
         public static final int linearLayout5=0x7f0b0015;
         /**
          * linearLayout6 (0x19a), menu_6 (0x19b), linearLayout7 (0x19c), menu_7 (0x19d) and menu8
          * (0x19e) are consecutive, with menu_3 just below at 0x199.
          */
         public static final int linearLayout6=0x7f0b019a;
         public static final int linearLayout7=0x7f0b019c;
         /**
          * 开机第一次启动屏蔽
          */
         public static final int linearlayout=0x7f0b01d4;
         /**
          * 邮件界面
          */
         public static final int linearlayout4=0x7f0b015e;
         /**
          * 闹钟添加 静音
          */
         public static final int list=0x7f0b0154;
         /**
          * 闹钟主页制作闹钟的界面
          */
         public static final int list1=0x7f0b0011;
         /**
          * 闹钟设置界面
          */
         public static final int list2=0x7f0b001a;
         public static final int list3=0x7f0b00b1;
         /**
          * 软件中心
          */
         public static final int list4=0x7f0b001d;
         /**
          * 启动闹钟时的音乐播放界面
          */
         public static final int list5=0x7f0b0014;
         public static final int list6=0x7f0b0017;
         public static final int list_skip=0x7f0b0175;
         public static final int listapp=0x7f0b0098;
         public static final int listlayout=0x7f0b0122;
         /**
          * 全部铃声
          */
         public static final int listlv=0x7f0b01ba;
         public static final int listtime=0x7f0b017b;
         public static final int ll=0x7f0b01a3;
         public static final int location_btn_auto=0x7f0b01bf;
         public static final int location_btn_mul=0x7f0b01c0;
         public static final int location_clock=0x7f0b00a1;
         public static final int location_clock_back=0x7f0b01bc;
         public static final int location_manual_add=0x7f0b01c1;
         public static final int location_position=0x7f0b01bd;
         public static final int location_top_clock=0x7f0b01bb;
         /**
          * luyin_page (0x14f) sits one below luyin (0x150), and stop_page (0x151) sits one below
          * stop (0x152).
          */
         public static final int luyin=0x7f0b0150;
         /**
          * 录音界面
          */
         public static final int luyin_page=0x7f0b014f;
         /**
          * wifi, mobile and mac each head a triple X, X_adr, X_adr_ip at 0x215, 0x218 and 0x21b,
          * right after sys_net (0x213) and info_net (0x214).
          */
         public static final int mac=0x7f0b021b;
         public static final int mac_adr=0x7f0b021c;
         public static final int mac_adr_ip=0x7f0b021d;
         /**
          * 底部选项卡布局
          */
         public static final int main_radio=0x7f0b021f;
         /**
          * 最大的布局
          */
         public static final int mainll=0x7f0b004c;
         /**
          * manual (0x1b9) sits between automatic (0x1b8) and listlv (0x1ba), not with the m names.
          */
         public static final int manual=0x7f0b01b9;
         public static final int mem_back=0x7f0b01a6;
         public static final int mem_title=0x7f0b01a5;
         public static final int memory_content=0x7f0b0201;
         public static final int memory_free=0x7f0b0206;
         public static final int memory_free_content=0x7f0b0205;
         public static final int memory_free_count=0x7f0b0207;
         public static final int memory_free_process=0x7f0b0208;
         public static final int memory_used=0x7f0b0202;
         public static final int memory_used_count=0x7f0b0203;
         public static final int memory_used_process=0x7f0b0204;
         /**
          * memorycard, memoryfree and memoryuse (0x1aa to 0x1ac) are separate from memory_free and
          * memory_used (0x206, 0x202); the underscore makes them different names.
          */
         public static final int memorycard=0x7f0b01aa;
         public static final int memoryfree=0x7f0b01ab;
         public static final int memoryuse=0x7f0b01ac;
         /**
          * menu8 has no underscore, unlike menu_1 through menu_7, and callers must spell it that
          * way; its value 0x19e follows menu_7.
          */
         public static final int menu8=0x7f0b019e;
         /**
          * 闹钟主页制作闹钟的界面
          */
         public static final int menu_1=0x7f0b0010;
         public static final int menu_2=0x7f0b0019;
         public static final int menu_3=0x7f0b0199;
         /**
          * 软件中心
          */
         public static final int menu_4=0x7f0b0013;
         /**
          * 启动闹钟时的音乐播放界面
          */
         public static final int menu_5=0x7f0b0016;
         public static final int menu_6=0x7f0b019b;
         public static final int menu_7=0x7f0b019d;
         /**
          * 更多界面积分
          */
         public static final int menu_pointstip=0x7f0b0099;
         /**
          * min (0x168), mins (0x45) and minute (0xe5) are three unrelated ids whose names only
          * share a prefix.
          */
         public static final int min=0x7f0b0168;
         /**
          * 桌面Widget 电子表 分
          */
         public static final int mins=0x7f0b0045;
         /**
          * 闹钟时分
          */
         public static final int minstv=0x7f0b0117;
         /**
          * 奇思妙想闹钟1分钟
          */
         public static final int minute=0x7f0b00e5;
         public static final int mobile=0x7f0b0218;
         public static final int mobile_adr=0x7f0b0219;
         public static final int mobile_adr_ip=0x7f0b021a;
         /**
          * 星期周一
          */
         public static final int mon=0x7f0b016a;
         public static final int monthyear=0x7f0b0050;
         /**
          * 优化后的界面
          */
         public static final int moptimizetext=0x7f0b01a7;
         /**
          * 闹钟轮播安装程序
          */
         public static final int more=0x7f0b004b;
         /**
          * 开机第一次启动屏蔽
          */
         public static final int more_automatic_lock=0x7f0b01a0;
         /**
          * more_ok (0x197) and more_title_text (0x198) follow morerl (0x196).
          */
         public static final int more_ok=0x7f0b0197;
         /**
          * 更多界面设置
          */
         public static final int more_set=0x7f0b0035;
         /**
          * 更多界面更多
          */
         public static final int more_title=0x7f0b0036;
         /**
          * 开机第一次启动
          */
         public static final int more_title_text=0x7f0b0198;
         public static final int more_update_weather=0x7f0b01b1;
         public static final int morerl=0x7f0b0196;
         /**
          * music_library (0x106) lies inside the edit_alarm_clock run, between
          * edit_alarm_clock_bell (0x105) and recordbell (0x107).
          */
         public static final int music_library=0x7f0b0106;
         public static final int music_name=0x7f0b01e3;
         public static final int music_set_layout=0x7f0b01e9;
         public static final int mybottomviewgroup=0x7f0b023f;
         public static final int myscan_edit=0x7f0b018b;
         public static final int myscan_img=0x7f0b0189;
         public static final int myscan_select=0x7f0b018a;
         /**
          * 桌面天气
          */
         public static final int myviewpager=0x7f0b023e;
         /**
          * remind_list, image, selimage, textlayout, nametext and listtime take 0x176 to 0x17b in
          * that order.
          */
         public static final int nametext=0x7f0b017a;
         public static final int nav=0x7f0b0162;
         public static final int nav_left=0x7f0b01d2;
         /**
          * 导航布局
          */
         public static final int navll=0x7f0b004f;
         /**
          * new_add_position (0x9a) opens a run through back_position, tv_positon, cancellv, edit,
          * btnsure, postionrlt, location_clock, sectionHeader and tv2, to btn at 0xa4.
          */
         public static final int new_add_position=0x7f0b009a;
         /**
          * 闹钟铃声(启用/关闭)
          */
         public static final int no=0x7f0b0103;
         /**
          * no_files (0x125) separates ListView01 (0x124) from ListView02 (0x126), so those two ids
          * are not adjacent.
          */
         public static final int no_files=0x7f0b0125;
         public static final int now_evaluation=0x7f0b01a4;
         /**
          * on (0x163), slips2 (0x164), off (0x165) and slips1 (0x166) alternate by value, so
          * slips2 sits next to on and slips1 next to off.
          */
         public static final int off=0x7f0b0165;
         public static final int ok_camera_film=0x7f0b008d;
         public static final int ok_edit_bell=0x7f0b011b;
         public static final int on=0x7f0b0163;
         public static final int onoff=0x7f0b01d3;
         /**
          * icon (0x191), path (0x192), picturecount (0x193), sso (0x194) and show (0x195) are
          * consecutive.
          */
         public static final int path=0x7f0b0192;
         public static final int pause=0x7f0b014c;
         public static final int phone=0x7f0b00c4;
         public static final int picturecount=0x7f0b0193;
         public static final int play=0x7f0b011f;
         public static final int play_edit_img=0x7f0b013e;
         public static final int playlayout=0x7f0b011e;
         public static final int playout=0x7f0b0140;
         /**
          * pop_layout (0xf8) sits just before btn_sure (0xf9) and btn_cancel (0xfa).
          */
         public static final int pop_layout=0x7f0b00f8;
         /**
          * 闹钟提醒
          */
         public static final int pop_layout_alarm=0x7f0b001e;
         public static final int postion_checkbox=0x7f0b01d9;
         public static final int postionrlt=0x7f0b00a0;
         /**
          * 闹钟铃声底部选项卡
          */
         public static final int radio_button1=0x7f0b0220;
         /**
          * radio_button1 through radio_button3 hold 0x220 to 0x222 and radio_button5 holds 0x223,
          * right after main_radio (0x21f); the suffix is not an offset.
          */
         public static final int radio_button2=0x7f0b0221;
         public static final int radio_button3=0x7f0b0222;
         public static final int radio_button5=0x7f0b0223;
         /**
          * 闹钟铃声（录音）
          */
         public static final int record_bell_set=0x7f0b010a;
         public static final int record_nav=0x7f0b010b;
         public static final int record_state=0x7f0b0155;
         public static final int record_stop=0x7f0b0156;
         /**
          * 闹钟铃声（录音）
          */
         public static final int recordbell=0x7f0b0107;
         public static final int recorder=0x7f0b0002;
         public static final int recording=0x7f0b0121;
         public static final int recordlayout=0x7f0b0120;
         /**
          * 闹钟铃声（录音）
          */
         public static final int recordlist=0x7f0b0108;
         /**
          * 闹钟铃声（录音）
          */
         public static final int relativeLayout1=0x7f0b0109;
         public static final int relativeLayout1_location=0x7f0b022b;
         public static final int relativeLayout2_location=0x7f0b0233;
         /**
          * 提醒
          */
         public static final int remind_list=0x7f0b0176;
         /**
          * 闹钟铃声（录音）
          */
         public static final int rename=0x7f0b010d;
         /**
          * 录音界面
          */
         public static final int rename2=0x7f0b0157;
         /**
          * 闹钟添加 重复
          */
         public static final int rv=0x7f0b0009;
         /**
          * 闹钟添加 墙纸
          */
         public static final int s=0x7f0b013c;
         /**
          * 周六
          */
         public static final int sat=0x7f0b016f;
         /**
          * savealarm (0x172) follows skip (0x171) and precedes add_list_text (0x173) and selall
          * (0x174).
          */
         public static final int savealarm=0x7f0b0172;
         public static final int scan_img=0x7f0b0187;
         public static final int scan_select=0x7f0b0188;
         /**
          * scroll (0x12e) and scrolllayout (0x12f) lie between slid (0x12d) and img1 (0x130);
          * scrollBell (0x101) and scrollview (0x08) are elsewhere.
          */
         public static final int scroll=0x7f0b012e;
         public static final int scrollBell=0x7f0b0101;
         public static final int scrolllayout=0x7f0b012f;
         /**
          * 滑动
          */
         public static final int scrollview=0x7f0b0008;
         /**
          * 奇思妙想闹钟1秒钟
          */
         public static final int second=0x7f0b00e6;
         public static final int secondlayout=0x7f0b013b;
         /**
          * 设置闹钟背景
          */
         public static final int slid=0x7f0b012d;
         /**
          * 重复旁边列表
          */
         public static final int slid5=0x7f0b01d7;
         
         /**
          * sectionHeader (0xa2) is one of the few capitalised-inside names; its position in the
          * declaration list depends only on its leading lowercase letters.
          */
         public static final int sectionHeader=0x7f0b00a2;
         /**
          * 闹钟轮播
          */
         public static final int seekbar=0x7f0b0139;
         /**
          * seekbar1 (0x146) and seekbar2 (0x148) have totaltime (0x147) between them, while
          * seekbar itself is 0x139.
          */
         public static final int seekbar1=0x7f0b0146;
         public static final int seekbar2=0x7f0b0148;
         /**
          * 全选
          */
         public static final int selall=0x7f0b0174;
         public static final int select_all_camera_film=0x7f0b008f;
         /**
          * 选择全部
          */
         public static final int select_all_set_image=0x7f0b01c6;
         /**
          * MAC IP界面选择更换壁纸
          */
         public static final int select_text=0x7f0b00b6;
         /**
          * 对号
          */
         public static final int selimage=0x7f0b0178;
         public static final int send_e_mail=0x7f0b012a;
         public static final int servicelist=0x7f0b015a;
         /**
          * 桌面天气 右上角设置
          */
         public static final int set=0x7f0b00d9;
         /**
          * setWallpaperTv (0x1c3) sits inside the set_image run from back_set_image (0x1c2) to
          * top_set_imagevv (0x1c9).
          */
         public static final int setWallpaperTv=0x7f0b01c3;
         /**
          * 实时查询最右边日历控件
          */
         public static final int shiCal=0x7f0b022a;
         public static final int shiCal_location=0x7f0b022f;
         /**
          * 实时查询最左边
          */
         public static final int shiClockAdd=0x7f0b00ed;
         public static final int shiLocation_location=0x7f0b0234;
         /**
          * 桌面Widget 实时查询 右边位置gone
          */
         public static final int shiSetter=0x7f0b00cf;
         /**
          * 实时查询
          */
         public static final int shiTitle=0x7f0b0229;
         /**
          * 桌面Widget引入桌面widget实时查询标题
          */
         public static final int shiTitle_location=0x7f0b022e;
         /**
          * 闹钟提醒
          */
         public static final int show=0x7f0b0195;
         /**
          * 跳过
          */
         public static final int skip=0x7f0b0171;
         /**
          * top_sleep_clock (0x1db) through sleep_all_music_ok (0x1e8) form one consecutive run,
          * which includes sleep_add_music at 0x1e0.
          */
         public static final int sleep_add_music=0x7f0b01e0;
         public static final int sleep_all_music_ok=0x7f0b01e8;
         public static final int sleep_all_music_tv=0x7f0b01e7;
         public static final int sleep_clock=0x7f0b0040;
         public static final int sleep_clock_ok=0x7f0b0041;
         public static final int sleep_delete_all_music=0x7f0b01e2;
         /**
          * 点击闹钟更多
          */
         public static final int sleepmusic=0x7f0b00c6;
         /**
          * 点击闹钟更多
          */
         public static final int sleeprv=0x7f0b01df;
         public static final int sleeptimerList=0x7f0b0047;
         public static final int sleeptimer_add_music_back=0x7f0b01dc;
         public static final int sleeptimer_all_music_back=0x7f0b01e6;
         public static final int sleeptimer_nav=0x7f0b01ee;
         public static final int slipbutton=0x7f0b017e;
         public static final int slips1=0x7f0b0166;
         public static final int slips2=0x7f0b0164;
         public static final int speed=0x7f0b014d;
         public static final int sso=0x7f0b0194;
         public static final int start=0x7f0b0046;
         public static final int start_background=0x7f0b01f0;
         public static final int starttime=0x7f0b012c;
         public static final int stop=0x7f0b0152;
         /**
          * 录音界面
          */
         public static final int stop_page=0x7f0b0151;
         /**
          * 周日
          */
         public static final int sun=0x7f0b0170;
         public static final int sure=0x7f0b010f;
         /**
          * 确定
          */
         public static final int sure2=0x7f0b0159;
         public static final int suspend=0x7f0b014b;
         /**
          * ScrollView
          */
         public static final int sv=0x7f0b01de;
         /**
          * sys_cpu (0x1f5), sys_ram (0x1ff), sys_disk (0x209) and sys_net (0x213) are ten apart,
          * each opening its group's block.
          */
         public static final int sys_cpu=0x7f0b01f5;
         public static final int sys_disk=0x7f0b0209;
         public static final int sys_net=0x7f0b0213;
         public static final int sys_ram=0x7f0b01ff;
         public static final int systeminfo_back=0x7f0b01f3;
         public static final int tabbarlayout=0x7f0b021e;
         /**
          * 我的选择
          */
         public static final int text=0x7f0b01d5;
         /**
          * 无城市
          */
         public static final int text1=0x7f0b015c;
         /**
          * 城市选择
          */
         public static final int text2=0x7f0b015d;
         /**
          * themeText (0x18c), webview (0x18d), txt_input (0x18e), txtlcd (0x18f) and textValue
          * (0x190) are consecutive.
          */
         public static final int textValue=0x7f0b0190;
         public static final int textlayout=0x7f0b0179;
         /**
          * 设置闹钟主题
          */
         public static final int texttv=0x7f0b0161;
         public static final int that=0x7f0b015f;
         /**
          * 设置主题
          */
         public static final int themeText=0x7f0b018c;
         /**
          * 周四
          */
         public static final int thu=0x7f0b016d;
         /**
          * 桌面Widget 电子表 星期周一
          */
         public static final int time=0x7f0b0031;
         /**
          * 选择主题
          */
         public static final int time1=0x7f0b01cc;
         /**
          * time_locrelative (0x224) begins a run of _location and quartz ids to vtop_location1
          * (0x235). Inside it, calquartz1_loaction (0x22d) is spelled differently from
          * calquartz2_location (0x230), and each must be referenced as written.
          */
         public static final int time_locrelative=0x7f0b0224;
         /**
          * 闹钟时分
          */
         public static final int timetv=0x7f0b0115;
         /**
          * MAC IP界面 名称
          */
         public static final int title_text=0x7f0b015b;
         /**
          * toolbox (0x238) through tool_detail_btu (0x23d), then myviewpager and
          * mybottomviewgroup, form the last run before the weather and weclome ids.
          */
         public static final int tool_detail_btu=0x7f0b023d;
         public static final int tool_title_text=0x7f0b023b;
         public static final int toolbox=0x7f0b0238;
         public static final int toolmore=0x7f0b0239;
         public static final int toolpic=0x7f0b0236;
         /**
          * 桌面Widget实时查询 右边设置
          */
         public static final int toolshiSetter=0x7f0b023a;
         /**
          * 闹钟轮播
          */
         public static final int top_alarm_clocks=0x7f0b000b;
         /**
          * top_alarm_remind (0x22) is one of the top_* ids whose values lie far from most others
          * sharing that prefix, e.g. top_city is 0x04 and top_clock_weather 0x240.
          */
         public static final int top_alarm_remind=0x7f0b0022;
         public static final int top_all_music=0x7f0b01e5;
         public static final int top_camera_film=0x7f0b008a;
         public static final int top_change_wallpaper=0x7f0b0091;
         /**
          * 城市选择
          */
         public static final int top_city=0x7f0b0004;
         public static final int top_clock=0x7f0b0095;
         public static final int top_clock_auto=0x7f0b00b4;
         public static final int top_clock_geture=0x7f0b017f;
         public static final int top_clock_set=0x7f0b00a5;
         public static final int top_clock_style=0x7f0b00ab;
         public static final int top_clock_update=0x7f0b00b2;
         public static final int top_clock_wall=0x7f0b00a8;
         public static final int top_clock_weather=0x7f0b0240;
         /**
          * 设置时间界面
          */
         public static final int top_edit_alarm_clock=0x7f0b00fc;
         /**
          * 闹钟选择铃声
          */
         public static final int top_edit_alarm_clock_bell=0x7f0b0100;
         public static final int top_edit_alarm_clock_nap=0x7f0b0110;
         /**
          * 闹钟选择铃声
          */
         public static final int top_edit_bell=0x7f0b0118;
         public static final int top_edit_time=0x7f0b0113;
         public static final int top_firstday_week=0x7f0b017c;
         public static final int top_more_automatic_lock=0x7f0b019f;
         public static final int top_more_connection_automatic_lock=0x7f0b01a2;
         public static final int top_more_connection_update_weather=0x7f0b01a1;
         public static final int top_more_update_weather=0x7f0b01b0;
         public static final int top_more_user_manual=0x7f0b01b2;
         public static final int top_pic_lib=0x7f0b01b4;
         public static final int top_position=0x7f0b01b6;
         public static final int top_repeat=0x7f0b0112;
         public static final int top_set_image=0x7f0b0181;
         public static final int top_set_imagevv=0x7f0b01c9;
         public static final int top_sleep_clock=0x7f0b01db;
         /**
          * 闹钟轮播
          */
         public static final int top_sleep_timer=0x7f0b003f;
         public static final int top_temperature_unit=0x7f0b01ce;
         /**
          * 天气预警title
          */
         public static final int top_weather_remind=0x7f0b002b;
         public static final int topcontent=0x7f0b00da;
         public static final int totaltime=0x7f0b0147;
         /**
          * 星期二
          */
         public static final int tue=0x7f0b016b;
         /**
          * 闹钟提醒
          */
         public static final int tv=0x7f0b0001;
         /**
          * nap
          */
         public static final int tv2=0x7f0b00a3;
         /**
          * tv_camera_film (0x8c), tv_change_wallpaper (0x93), tv_clock (0x96), tv_positon (0x9c)
          * and tv_temperature_unit (0x1d0) each sit beside their own group, not beside each other.
          */
         public static final int tv_camera_film=0x7f0b008c;
         public static final int tv_change_wallpaper=0x7f0b0093;
         public static final int tv_clock=0x7f0b0096;
         public static final int tv_positon=0x7f0b009c;
         public static final int tv_temperature_unit=0x7f0b01d0;
         /**
          * 闹钟轮播
          */
         public static final int txtMiss=0x7f0b00c7;
         public static final int txtPm=0x7f0b00c9;
         /**
          * 闹钟轮播当前温度
          */
         public static final int txtQuot=0x7f0b00c8;
         public static final int txt_input=0x7f0b018e;
         /**
          * 一键优化空间占用 空闲空间
          */
         public static final int txtfree=0x7f0b01ad;
         public static final int txtlcd=0x7f0b018f;
         /**
          * 一键优化空间占用
          */
         public static final int txtuse=0x7f0b01ae;
         /**
          * tabbar微博更新动态文字
          */
         public static final int txtweibo=0x7f0b001c;
         public static final int uid=0x7f0b01d8;
         /**
          * 石英闹钟1控件
          */
         public static final int vVDivider1=0x7f0b00e2;
         public static final int vVDivider1_location=0x7f0b00f0;
         /**
          * 石英闹钟1控件
          */
         public static final int vVDivider2=0x7f0b00e3;
         /**
          * vVDivider2 is 0xe3 and vVDivider2_location is 0x22c, while vVDivider1 is 0xe2 and
          * vVDivider1_location 0xf0.
          */
         public static final int vVDivider2_location=0x7f0b022c;
         /**
          * 更多界面当前版本
          */
         public static final int ver=0x7f0b00bd;
         /**
          * 当前版本
          */
         public static final int ver1=0x7f0b00d8;
         public static final int vfTimeClock=0x7f0b0225;
         /**
          * 音量
          */
         public static final int vol=0x7f0b01ef;
         /**
          * 奇思妙想闹钟细线
          */
         public static final int vtop_location=0x7f0b00ee;
         /**
          * 石英时钟1细线
          */
         public static final int vtop_location1=0x7f0b0235;
         public static final int vtop_location2=0x7f0b00e0;
         public static final int wallpaper_bottom=0x7f0b01c5;
         /**
          * 闹钟轮播
          */
         public static final int weather=0x7f0b00cc;
         public static final int weather2=0x7f0b00f7;
         /**
          * 天气城市
          */
         public static final int weather_city_list=0x7f0b000a;
         /**
          * 闹钟轮播添加
          */
         public static final int weather_city_save=0x7f0b0007;
         /**
          * 天气城市
          */
         public static final int weather_city_tv=0x7f0b0006;
         public static final int weather_remind_cacel=0x7f0b002c;
         public static final int weather_remind_list=0x7f0b002f;
         public static final int weather_remind_tv=0x7f0b002d;
         public static final int weatherremind_save=0x7f0b002e;
         /**
          * web (0x39), webView (0x1b3) and webview (0x18d) are three different constants; Java
          * names are case-sensitive, so one wrong letter selects another id without any compile
          * error.
          */
         public static final int web=0x7f0b0039;
         public static final int webView=0x7f0b01b3;
         public static final int webview=0x7f0b018d;
         /**
          * weclome01 through weclome04 hold 0x242 to 0x245; R$layout.weclome01 is 0x7f03007d.
          */
         public static final int weclome01=0x7f0b0242;
         public static final int weclome02=0x7f0b0243;
         public static final int weclome03=0x7f0b0244;
         public static final int weclome04=0x7f0b0245;
         public static final int wed=0x7f0b016c;
         public static final int weekdaylayout=0x7f0b0169;
         /**
          * 闹钟轮播更新微博动态
          */
         public static final int weibo=0x7f0b00c5;
         /**
          * weibo_content has the highest value, 0x246; R$layout.weibo_content (0x7f030081) and
          * R$string.weibo_content (0x7f0900e6) are separate.
          */
         public static final int weibo_content=0x7f0b0246;
         /**
          * 闹钟轮播日期
          */
         public static final int wheel=0x7f0b0042;
         /**
          * 闹钟主页右上角白色按钮
          */
         public static final int white=0x7f0b00d5;
         /**
          * wifi, wifi_adr and wifi_adr_ip are 0x215, 0x216 and 0x217.
          */
         public static final int wifi=0x7f0b0215;
         public static final int wifi_adr=0x7f0b0216;
         public static final int wifi_adr_ip=0x7f0b0217;
         /**
          * linearlayout (0x1d4), text (0x1d5), writing (0x1d6), slid5 (0x1d7), uid (0x1d8),
          * postion_checkbox (0x1d9) and checktv_title (0x1da) are consecutive.
          */
         public static final int writing=0x7f0b01d6;
         /**
          * 桌面Widget闹钟设置墙纸选择线条
          */
         public static final int xian=0x7f0b0038;
         /**
          * youmilayout (0xce) lies in the run that starts at clinfo (0xbe).
          */
         public static final int youmilayout=0x7f0b00ce;
}
