/*
 * Names the layout entries by int constants with prefix 0x7f03, declared alphabetically with
 * values stepping by one from add_music_popupwindow at 0x7f030000 to weibo_item at 0x7f030082. The
 * low byte therefore equals the zero-based position: clock is 0x11, the eighteenth name. Many
 * names also appear in the id, string and drawable holders with different values, so the holder
 * class, not the name, selects a layout. As compile-time constants, the values are copied into
 * callers when they compile.
 */
package com.renlafen.alarmclock;

/**
 * final prevents subclassing; the class carries only static constants.
 */
public final class R$layout {
        /**
         * add_music_popupwindow is first alphabetically and so takes the lowest value, 0x7f030000.
         */
        public static final int add_music_popupwindow=0x7f030000;
        /**
         * 选择城市仿通话记录
         */
        public static final int alarm_city_chose=0x7f030001;
        /**
         * 闹钟主页
         */
        public static final int alarm_clock=0x7f030002;
        /**
         * 闹钟主页删除轮播 对话框
         */
        public static final int alarm_clock_dialog=0x7f030003;
        /**
         * 闹钟提醒
         */
        public static final int alarm_clock_remind=0x7f030004;
        /**
         * 闹钟轮播
         */
        public static final int alarm_clock_response=0x7f030005;
        /**
         * 闹钟提醒重命名
         */
        public static final int alarm_remind_rename=0x7f030006;
        /**
         * 天气预警
         */
        public static final int alarm_weather_remind=0x7f030007;
        /**
         * 桌面Widget 电子表
         */
        public static final int analog_appwidget=0x7f030008;
        /**
         * 桌面Widget 应用中心
         */
        public static final int appcenter=0x7f030009;
        /**
         * 桌面Widget 应用中心
         */
        public static final int appcenter_adapter=0x7f03000a;
        /**
         * backtime (0x0b) sorts between appcenter_adapter (0x0a) and bottom_bar (0x0c).
         */
        public static final int backtime=0x7f03000b;
        /**
         * 随意登陆
         */
        public static final int bottom_bar=0x7f03000c;
        /**
         * calendar_4 (0x0d) precedes calendar_4wc (0x0e) because a name that is a prefix of
         * another sorts first.
         */
        public static final int calendar_4=0x7f03000d;
        public static final int calendar_4wc=0x7f03000e;
        /**
         * 照相胶片
         */
        public static final int camera_film=0x7f03000f;
        /**
         * 更换壁纸
         */
        public static final int change_wallpaper=0x7f030010;
        /**
         * 设置更多-设置
         */
        public static final int clock=0x7f030011;
        /**
         * 滚动条
         */
        public static final int clock_new_add_position=0x7f030012;
        /**
         * 设置更多界面-时钟
         */
        public static final int clock_one_item=0x7f030013;
        /**
         * 黑色圆圈显示左右高清大图-->设置墙纸
         */
        public static final int clock_set=0x7f030014;
        /**
         * 设置更多-设置墙纸
         */
        public static final int clock_set_wall=0x7f030015;
        /**
         * 更多-时钟样式
         */
        public static final int clock_style=0x7f030016;
        /**
         * clock_updateweather (0x17) follows clock_style (0x16); the underscore names all come
         * before clockauto_set (0x18) because '_' precedes 'a'.
         */
        public static final int clock_updateweather=0x7f030017;
        /**
         * 更多-自动锁屏设置
         */
        public static final int clockauto_set=0x7f030018;
        /**
         * 日历控件
         */
        public static final int color_item=0x7f030019;
        /**
         * 背景框线上所绑定的图片背景
         */
        public static final int colorlist=0x7f03001a;
        /**
         * 按住控件显示更多
         */
        public static final int cool_clock=0x7f03001b;
        public static final int cool_clock_cal=0x7f03001c;
        /**
         * 更多详细信息layout
         */
        public static final int cool_clock_week=0x7f03001d;
        /**
         * 按住控件显示更多
         */
        public static final int cool_time=0x7f03001e;
        /**
         * 更多详细信息
         */
        public static final int cool_time_cal=0x7f03001f;
        /**
         * 更多详细信息layout
         */
        public static final int cool_time_week=0x7f030020;
        /**
         * 天气
         */
        public static final int cs_content=0x7f030021;
        /**
         * curioclock here is 0x22, while R$id.curioclock is 0x7f0b00de.
         */
        public static final int curioclock=0x7f030022;
        /**
         * 按住控件显示更多
         */
        public static final int custom_clock=0x7f030023;
        /**
         * 更多详细信息
         */
        public static final int custom_clock_cal=0x7f030024;
        /**
         * 更多详细信息layout
         */
        public static final int custom_clock_week=0x7f030025;
        /**
         * 对话框
         */
        public static final int delete_alarm_clock_alert_dialog=0x7f030026;
        /**
         * 设置时间
         */
        public static final int edit_alarm_clock=0x7f030027;
        /**
         * 选择铃声
         */
        public static final int edit_alarm_clock_backstage_bell=0x7f030028;
        /**
         * 选择铃声
         */
        public static final int edit_alarm_clock_bell=0x7f030029;
        /**
         * 选择铃声 滑动铃声
         */
        public static final int edit_alarm_clock_bell_set_adapter=0x7f03002a;
        /**
         * 闹钟详情页面长按删除
         */
        public static final int edit_alarm_clock_delete=0x7f03002b;
        /**
         * 闹钟详情页面 命名
         */
        public static final int edit_alarm_clock_name=0x7f03002c;
        /**
         * 设置时间中的小睡
         */
        public static final int edit_alarm_clock_nap=0x7f03002d;
        /**
         * 通话记录闹钟
         */
        public static final int edit_alarm_clock_phone=0x7f03002e;
        /**
         * 重复
         */
        public static final int edit_alarm_clock_repeat=0x7f03002f;
        /**
         * 添加闹钟设置时间
         */
        public static final int edit_alarm_clock_time=0x7f030030;
        /**
         * 选择铃声
         */
        public static final int edit_bell=0x7f030031;
        /**
         * 铃声（录音）重命名
         */
        public static final int edit_bell_edit_ring=0x7f030032;
        /**
         * edit_bell_intercepted (0x33) sorts between edit_bell_edit_ring (0x32) and edit_bell_list
         * (0x34).
         */
        public static final int edit_bell_intercepted=0x7f030033;
        /**
         * 铃声（录音）重命名
         */
        public static final int edit_bell_list=0x7f030034;
        /**
         * 铃声（录音）播放页面
         */
        public static final int edit_bell_play=0x7f030035;
        /**
         * 铃声（录音）
         */
        public static final int edit_bell_recorder=0x7f030036;
        /**
         * 铃声（录音）正在录音
         */
        public static final int edit_bell_recording=0x7f030037;
        /**
         * 铃声（录音）存档重命名
         */
        public static final int edit_bell_rename=0x7f030038;
        public static final int edit_popupwindow=0x7f030039;
        /**
         * 软件中心设置背景
         */
        public static final int edit_service=0x7f03003a;
        /**
         * editweibo (0x3b) follows edit_service (0x3a) because '_' sorts before 'w'.
         */
        public static final int editweibo=0x7f03003b;
        /**
         * 首次登陆添加闹钟列表
         */
        public static final int first_add_alarm=0x7f03003c;
        /**
         * 首次登陆添加闹钟列表 右上角按钮
         */
        public static final int first_add_list=0x7f03003d;
        /**
         * 首次登陆添加闹钟列表 适配器
         */
        public static final int first_remindlist_adapter=0x7f03003e;
        /**
         * 更多-第一天为星期
         */
        public static final int firstday_of_week=0x7f03003f;
        /**
         * 手势识别
         */
        public static final int gestures_simple_list_item=0x7f030040;
        /**
         * 更多-手势锁屏
         */
        public static final int geture_set=0x7f030041;
        /**
         * 选择照片GridView
         */
        public static final int grid_choseimage=0x7f030042;
        /**
         * grid_choseimage, grid_choseitem and grid_mychoice_item hold 0x42 to 0x44.
         */
        public static final int grid_choseitem=0x7f030043;
        public static final int grid_mychoice_item=0x7f030044;
        /**
         * 照相胶片
         */
        public static final int grid_row=0x7f030045;
        /**
         * 选择主题GridView
         */
        public static final int grid_theme=0x7f030046;
        /**
         * 黑客主题 gridview
         */
        public static final int grid_view=0x7f030047;
        /**
         * 软件中心
         */
        public static final int help=0x7f030048;
        /**
         * MAC 输入框
         */
        public static final int inputview=0x7f030049;
        /**
         * 桌面Widget 电子表
         */
        public static final int lcd_widget=0x7f03004a;
        /**
         * list_item (0x4b) and list_row (0x4c) sit between lcd_widget (0x4a) and ly_main (0x4d).
         */
        public static final int list_item=0x7f03004b;
        /**
         * 照相胶片
         */
        public static final int list_row=0x7f03004c;
        public static final int ly_main=0x7f03004d;
        /**
         * 更多
         */
        public static final int more=0x7f03004e;
        /**
         * 开机第一次启动
         */
        public static final int more_automatic_lock=0x7f03004f;
        /**
         * 更多-充电更新天气
         */
        public static final int more_connection_charger_updare_weather=0x7f030050;
        /**
         * 充电时自动屏蔽
         */
        public static final int more_conntection_charger_automatic_lock=0x7f030051;
        /**
         * 开机第一次启动
         */
        public static final int more_pop_dailog=0x7f030052;
        /**
         * 更多-系统优化
         */
        public static final int more_systemoptimize=0x7f030053;
        /**
         * more_update_weather here is 0x54; R$id.more_update_weather is 0x7f0b01b1.
         */
        public static final int more_update_weather=0x7f030054;
        /**
         * 更多-用户手册
         */
        public static final int more_user_manual=0x7f030055;
        /**
         * 对话框
         */
        public static final int phone_alarm_clock_alert_dialog=0x7f030056;
        /**
         * 图片库
         */
        public static final int picture_library=0x7f030057;
        /**
         * 黑客主题
         */
        public static final int position=0x7f030058;
        public static final int record_bell=0x7f030059;
        /**
         * 照相胶片选中后的背景
         */
        public static final int select_item=0x7f03005a;
        /**
         * 灰色背景方块
         */
        public static final int set_location=0x7f03005b;
        public static final int set_wallpaper=0x7f03005c;
        public static final int set_wallpaper_in_sdcard=0x7f03005d;
        public static final int setachoicephoto=0x7f03005e;
        /**
         * 桌面Widget 实时查询
         */
        public static final int shi_appwidget=0x7f03005f;
        /**
         * 显示默认温度单位
         */
        public static final int show_temperature_unit=0x7f030060;
        /**
         * 设置闹钟
         */
        public static final int simple_list_item_1=0x7f030061;
        /**
         * simple_list_item_N equals 0x7f030060 + N for N from 1 to 7, e.g. simple_list_item_7 is
         * 0x67; simple_list_postionitem follows at 0x68.
         */
        public static final int simple_list_item_2=0x7f030062;
        public static final int simple_list_item_3=0x7f030063;
        public static final int simple_list_item_4=0x7f030064;
        public static final int simple_list_item_5=0x7f030065;
        public static final int simple_list_item_6=0x7f030066;
        public static final int simple_list_item_7=0x7f030067;
        public static final int simple_list_postionitem=0x7f030068;
        public static final int sinnaweibofollow=0x7f030069;
        /**
         * 显示锁定音乐
         */
        public static final int sleep_list_check_textview=0x7f03006a;
        /**
         * 背景音乐返回添加音乐选择
         */
        public static final int sleeptimer_add_music=0x7f03006b;
        /**
         * 背景音乐返回添加音乐详细
         */
        public static final int sleeptimer_add_music_simple_list=0x7f03006c;
        /**
         * 背景音乐返回添加全部音乐
         */
        public static final int sleeptimer_all_music=0x7f03006d;
        /**
         * 背景音乐
         */
        public static final int sleeptimer_simple=0x7f03006e;
        /**
         * MAC
         */
        public static final int smb_add_layout=0x7f03006f;
        /**
         * start_ui (0x70) sorts after smb_add_layout (0x6f) and before system_info (0x71).
         */
        public static final int start_ui=0x7f030070;
        /**
         * 系统信息
         */
        public static final int system_info=0x7f030071;
        public static final int tabbar=0x7f030072;
        public static final int temp=0x7f030073;
        /**
         * 默认电子表
         */
        public static final int timeclock=0x7f030074;
        /**
         * timeclock (0x74) is followed by timeclock_alarm, timeclock_clocksingle,
         * timeclock_location and timeclock_weather at 0x75 to 0x78.
         */
        public static final int timeclock_alarm=0x7f030075;
        public static final int timeclock_clocksingle=0x7f030076;
        public static final int timeclock_location=0x7f030077;
        public static final int timeclock_weather=0x7f030078;
        /**
         * 软件中心
         */
        public static final int tool_grid=0x7f030079;
        /**
         * toolbox here is 0x7a; R$id.toolbox is 0x7f0b0238.
         */
        public static final int toolbox=0x7f03007a;
        /**
         * 开机第一次启动用户手册
         */
        public static final int userfrist=0x7f03007b;
        /**
         * 天气城市设置
         */
        public static final int weather_set=0x7f03007c;
        /**
         * 开机第一次启动用户手册
         */
        public static final int weclome01=0x7f03007d;
        /**
         * weclomefirest02 to weclomefirest04 follow weclome01 (0x7d) at 0x7e to 0x80, even though
         * their stem is spelled differently.
         */
        public static final int weclomefirest02=0x7f03007e;
        public static final int weclomefirest03=0x7f03007f;
        public static final int weclomefirest04=0x7f030080;
        /**
         * weibo_content (0x81) and weibo_item (0x82) close the list.
         */
        public static final int weibo_content=0x7f030081;
        public static final int weibo_item=0x7f030082;
}
