/*
 * Gives each text entry an int constant with prefix 0x7f09, from app_name at 0x7f090000 to syjf at
 * 0x7f090160. Declaration is alphabetical with capitalised names first, but values are not;
 * related strings share consecutive values instead, so Mon to Sun run 0x8e to 0x94 while monday to
 * sunday run 0x70 to 0x76. Names that differ only in case, such as Ok (0x43) and ok (0x34), are
 * distinct constants. Look strings up by constant rather than by arithmetic on these numbers,
 * which nothing here fixes.
 */
package com.renlafen.alarmclock;

public final class R$string {
            /**
             * The capitalised condition names hold one contiguous block, Tornado at 0x96 through
             * NotAvailable at 0xc0. Their value order differs from the declaration order:
             * BlowingSnow is 0xa4 while Blustery, declared next, is 0xac.
             */
            public static final int BlowingSnow=0x7f0900a4;
            public static final int Blustery=0x7f0900ac;
            public static final int Clear=0x7f0900b1;
            public static final int Cloudy=0x7f0900af;
            public static final int Cold=0x7f0900ae;
            /**
             * 下毛毛雨
             */
            public static final int Drizzle=0x7f09009f;
            public static final int Dust=0x7f0900a8;
            public static final int Fair=0x7f0900b3;
            public static final int Foggy=0x7f0900a9;
            public static final int FreezingDrizzle=0x7f09009e;
            public static final int Freezingrain=0x7f0900a0;
            /**
             * Mon (0x8e) through Sun (0x94) are consecutive in week order, so Fri is Mon + 4 =
             * 0x7f090092. am (0x8c) and pm (0x8d) sit just below them and loc (0x95) just above.
             */
            public static final int Fri=0x7f090092;
            public static final int Hail=0x7f0900a6;
            public static final int Haze=0x7f0900aa;
            public static final int HeavySnow=0x7f0900ba;
            public static final int Hot=0x7f0900b6;
            public static final int Hurricane=0x7f090098;
            public static final int IsolatedThundershowers=0x7f0900bf;
            public static final int IsolatedThunderstorms=0x7f0900b7;
            public static final int LightSnowShowers=0x7f0900a3;
            public static final int MixedRainAndHail=0x7f0900b5;
            public static final int MixedRainAndSleet=0x7f09009c;
            public static final int MixedRainAndSnow=0x7f09009b;
            /**
             * MixednowAndSleet (0x9d) follows MixedRainAndSleet (0x9c) by value; references must
             * use this exact spelling.
             */
            public static final int MixednowAndSleet=0x7f09009d;
            /**
             * Mon here is 0x8e, monday is 0x70, and R$id.mon is 0x7f0b016a.
             */
            public static final int Mon=0x7f09008e;
            public static final int MostlyCloudy=0x7f0900b0;
            public static final int MostlySunny=0x7f0900b4;
            public static final int NotAvailable=0x7f0900c0;
            /**
             * 确定
             */
            public static final int Ok=0x7f090043;
            public static final int PartlyCloudy=0x7f0900bc;
            public static final int Sat=0x7f090093;
            public static final int ScatteredSnowShowers=0x7f0900bb;
            /**
             * ScatteredThowers (0xb9) falls between ScatteredThunderstorms (0xb8) and HeavySnow
             * (0xba) by value, and is referenced only under this spelling.
             */
            public static final int ScatteredThowers=0x7f0900b9;
            public static final int ScatteredThunderstorms=0x7f0900b8;
            public static final int SevereThunderstorms=0x7f090099;
            public static final int Showers=0x7f0900a1;
            public static final int Sleet=0x7f0900a7;
            public static final int Smoky=0x7f0900ab;
            public static final int Snow=0x7f0900a5;
            public static final int SnowFlurries=0x7f0900a2;
            public static final int SnowShowers=0x7f0900be;
            /**
             * Sun (0x94), sunday (0x76) and su (0xcd) are three distinct values here, and R$id.sun
             * is 0x7f0b0170; the chosen name decides which entry is read.
             */
            public static final int Sun=0x7f090094;
            public static final int Sunny=0x7f0900b2;
            public static final int Thu=0x7f090091;
            public static final int Thundershowers=0x7f0900bd;
            public static final int Thunderstorms=0x7f09009a;
            /**
             * 龙卷风
             */
            public static final int Tornado=0x7f090096;
            /**
             * 热带风暴
             */
            public static final int TropicalStorm=0x7f090097;
            public static final int Tue=0x7f09008f;
            public static final int Wed=0x7f090090;
            public static final int Windy=0x7f0900ad;
            /**
             * 添加
             */
            public static final int add=0x7f090035;
            /**
             * 添加闹钟
             */
            public static final int add_alarm_clock=0x7f090061;
            /**
             * add_all (0x10b), add_music (0x104) and add_wake_alarm (0x142) share a prefix but sit
             * in three different value runs.
             */
            public static final int add_all=0x7f09010b;
            public static final int add_music=0x7f090104;
            public static final int add_wake_alarm=0x7f090142;
            public static final int addlocation=0x7f0900d3;
            /**
             * 调整屏幕亮度
             */
            public static final int adjustment_screen_brightness=0x7f09005e;
            /**
             * moring_read (0x147), breakfast (0x148), relax_eyes (0x149), lunch (0x14a),
             * afternoon_tea (0x14b) and exercise (0x14c) are consecutive, just before remindlist1
             * (0x14d).
             */
            public static final int afternoon_tea=0x7f09014b;
            /**
             * 闹钟
             */
            public static final int alarm_clock=0x7f090007;
            /**
             * 闹钟小睡
             */
            public static final int alarm_clock_nap=0x7f09005f;
            /**
             * alarm_clock_remind (0x126) begins a long run through city_chose, paper_show, the
             * system_* strings and on to save_alarm at 0x144.
             */
            public static final int alarm_clock_remind=0x7f090126;
            /**
             * 闹钟提醒
             */
            public static final int alarm_clock_remind_tv=0x7f090127;
            /**
             * alarmlbs (0x124) and get_pm25_fail (0x125) directly precede alarm_clock_remind.
             */
            public static final int alarmlbs=0x7f090124;
            public static final int am=0x7f09008c;
            /**
             * app_name holds the lowest value; clock, back, wallpaper, weather, manual, gestures
             * and alarm_clock follow at 0x01 to 0x07.
             */
            public static final int app_name=0x7f090000;
            /**
             * appcenter (0x113), moreapp (0x114), appdown (0x115), appopen (0x116) and no_net
             * (0x117) are consecutive, and moreapp_name follows at 0x118.
             */
            public static final int appcenter=0x7f090113;
            public static final int appdown=0x7f090115;
            public static final int appopen=0x7f090116;
            /**
             * 便捷应用
             */
            public static final int apptip=0x7f09015d;
            /**
             * auth_error (0xe1) comes before auth_cancel (0xe2) by value, inside a run from
             * set_weibo (0xdb) to weibo_opensend (0xed).
             */
            public static final int auth_cancel=0x7f0900e2;
            public static final int auth_error=0x7f0900e1;
            /**
             * 自动
             */
            public static final int auto=0x7f090064;
            /**
             * 自动锁屏设置
             */
            public static final int automatic_clock_five=0x7f090089;
            /**
             * automatic_clock_one through automatic_clock_six are valued in counting order, 0x85
             * to 0x8a, so automatic_clock_N equals 0x7f090084 + N; the alphabetical declaration
             * lists five, four, one, six, three, two.
             */
            public static final int automatic_clock_four=0x7f090088;
            public static final int automatic_clock_one=0x7f090085;
            public static final int automatic_clock_six=0x7f09008a;
            public static final int automatic_clock_three=0x7f090087;
            public static final int automatic_clock_two=0x7f090086;
            public static final int automatic_lock=0x7f09003f;
            /**
             * 返回
             */
            public static final int back=0x7f090002;
            /**
             * backstage_alarm_clock (0x4c) is far from backstage_bell (0x3d); the shared prefix
             * doesn't group them.
             */
            public static final int backstage_alarm_clock=0x7f09004c;
            /**
             * 后台铃声
             */
            public static final int backstage_bell=0x7f09003d;
            /**
             * 铃声
             */
            public static final int bell=0x7f09003b;
            /**
             * 铃声列表
             */
            public static final int bell_list=0x7f090065;
            /**
             * 更换壁纸 蓝色Lcd
             */
            public static final int blueLcd=0x7f0900d4;
            public static final int breakfast=0x7f090148;
            /**
             * 内建
             */
            public static final int buildin=0x7f09003c;
            /**
             * calendarapp (0x158) and curio (0x159) are adjacent by value, though declared far
             * apart.
             */
            public static final int calendarapp=0x7f090158;
            public static final int camara_permi=0x7f09012e;
            /**
             * 照相胶片
             */
            public static final int camera_film=0x7f090037;
            /**
             * 取消
             */
            public static final int cancel=0x7f090058;
            /**
             * cancel_all (0x154), wake_alarm (0x155), set (0x156) and clockset (0x157) follow
             * rerunapp (0x153).
             */
            public static final int cancel_all=0x7f090154;
            public static final int cancel_sleeptimer=0x7f09010d;
            /**
             * 更换壁纸
             */
            public static final int change_wallpaper=0x7f090022;
            public static final int choice_photo=0x7f09011e;
            public static final int choose_email=0x7f09015a;
            /**
             * 选择铃声源
             */
            public static final int choose_the_bell_source=0x7f090049;
            /**
             * 城市跳转
             */
            public static final int city_chose=0x7f090129;
            /**
             * city_chose (0x129) and city_pro (0x12a) are adjacent.
             */
            public static final int city_pro=0x7f09012a;
            /**
             * 经典
             */
            public static final int classic=0x7f09000e;
            /**
             * click_back (0x66) sits before sina_micro_bo_to_pay_attention_to_our (0x67) and
             * email_the_technical_skill (0x68); client_server is 0x6a.
             */
            public static final int click_back=0x7f090066;
            public static final int client_server=0x7f09006a;
            /**
             * 时钟轮播
             */
            public static final int clock=0x7f090001;
            /**
             * 时钟样式
             */
            public static final int clock_style=0x7f090019;
            /**
             * 取消
             */
            public static final int clockcancel=0x7f0900ce;
            /**
             * 白色齿轮设置提醒
             */
            public static final int clockset=0x7f090157;
            /**
             * 闹钟
             */
            public static final int clockwidget=0x7f09010f;
            /**
             * 关闭
             */
            public static final int close=0x7f0900d2;
            /**
             * code_suc (0xe0) lies between sso (0xdf) and auth_error (0xe1).
             */
            public static final int code_suc=0x7f0900e0;
            /**
             * 连接充电器更新天气
             */
            public static final int connection_charger=0x7f090047;
            /**
             * custom (0xc3) sits just below cool (0xc4), after on (0xc1) and off (0xc2).
             */
            public static final int cool=0x7f0900c4;
            /**
             * 渐强
             */
            public static final int crescendo=0x7f090112;
            /**
             * 奇思妙想闹钟
             */
            public static final int curio=0x7f090159;
            public static final int curtime=0x7f0900d0;
            /**
             * 自定义桌面闹钟
             */
            public static final int custom=0x7f0900c3;
            public static final int custom_content=0x7f0900e7;
            /**
             * The Lcd colour names run alphabetically and consecutively from blueLcd (0xd4) to
             * yellowLcd (0xda), so cyanLcd is blueLcd + 1 = 0xd5.
             */
            public static final int cyanLcd=0x7f0900d5;
            /**
             * 华氏度
             */
            public static final int degree_fahrenheit=0x7f09005a;
            /**
             * 摄氏度
             */
            public static final int degrees_celsius=0x7f09005b;
            public static final int delconfirm=0x7f090121;
            /**
             * 删除闹钟
             */
            public static final int delete=0x7f090063;
            /**
             * 删除闹钟
             */
            public static final int delete_alarm_clock=0x7f090050;
            /**
             * 删除全部
             */
            public static final int delete_all=0x7f09010c;
            /**
             * sleep_timer (0x100), start, timer, randomplay, add_music, delete_all_music (0x105),
             * stop and tishi form one run.
             */
            public static final int delete_all_music=0x7f090105;
            /**
             * 删除日期
             */
            public static final int delete_date=0x7f090108;
            /**
             * 删除选中
             */
            public static final int delete_select=0x7f090032;
            public static final int delete_tishi=0x7f090120;
            /**
             * deleteall (0xc6) and delete_all (0x10c) differ only by the underscore yet hold
             * different values; R$drawable.deleteall is 0x7f020047.
             */
            public static final int deleteall=0x7f0900c6;
            /**
             * 双击晃动
             */
            public static final int double_shake=0x7f090029;
            /**
             * 当前积分
             */
            public static final int dqjf=0x7f09015f;
            /**
             * 编辑
             */
            public static final int edit=0x7f090033;
            /**
             * 编辑闹钟
             */
            public static final int edit_alarm_clock=0x7f09002e;
            /**
             * 自定义提醒铃声
             */
            public static final int edit_bell=0x7f09000a;
            /**
             * email_the_technical_skill (0x68), enter_city (0x8b), everyday (0x77) and exercise
             * (0x14c) are unrelated by value.
             */
            public static final int email_the_technical_skill=0x7f090068;
            public static final int enter_city=0x7f09008b;
            public static final int everyday=0x7f090077;
            public static final int exercise=0x7f09014c;
            /**
             * 一周第一天
             */
            public static final int firstday_of_week=0x7f09001d;
            /**
             * 5
             */
            public static final int five=0x7f09007c;
            /**
             * 5秒钟
             */
            public static final int five_ceconds=0x7f09007f;
            /**
             * 5小时
             */
            public static final int five_hours=0x7f090082;
            /**
             * 4
             */
            public static final int four=0x7f09007b;
            /**
             * fr (0xcb) and friday (0x74) are distinct entries.
             */
            public static final int fr=0x7f0900cb;
            public static final int friday=0x7f090074;
            /**
             * 手势识别
             */
            public static final int gestures=0x7f090006;
            /**
             * get_pm25_fail is 0x125 and getnotgps 0x123.
             */
            public static final int get_pm25_fail=0x7f090125;
            public static final int getnotgps=0x7f090123;
            /**
             * 更换壁纸 绿色Lcd
             */
            public static final int greenLcd=0x7f0900d6;
            public static final int h=0x7f09001b;
            public static final int hint_weibo=0x7f0900e8;
            /**
             * 小时
             */
            public static final int hours=0x7f090083;
            /**
             * 闹钟图标上显示闹钟数量
             */
            public static final int icon_shows_the_alarm_clock_number=0x7f09004d;
            public static final int info_nonet=0x7f09013e;
            /**
             * 输入
             */
            public static final int input=0x7f090045;
            /**
             * item here is 0x109; R$id.item is 0x7f0b01ed.
             */
            public static final int item=0x7f090109;
            /**
             * 完善邮箱任务奖
             */
            public static final int jifengtip=0x7f09015e;
            /**
             * 列表提醒
             */
            public static final int list_remind=0x7f090145;
            /**
             * 加载城市页面
             */
            public static final int load_city=0x7f090011;
            /**
             * 加载照片
             */
            public static final int load_photo=0x7f090016;
            /**
             * loc (0x95) sits between Sun (0x94) and Tornado (0x96).
             */
            public static final int loc=0x7f090095;
            public static final int logging=0x7f0900dd;
            public static final int logout=0x7f0900e4;
            public static final int lunch=0x7f09014a;
            /**
             * 手册
             */
            public static final int manual=0x7f090005;
            /**
             * 最高
             */
            public static final int max=0x7f09002b;
            /**
             * 最低
             */
            public static final int min=0x7f09002c;
            /**
             * 分钟
             */
            public static final int minutes=0x7f090084;
            /**
             * mo, tu, we, th, fr, sa and su take 0xc7 through 0xcd in that value order.
             */
            public static final int mo=0x7f0900c7;
            /**
             * 周一
             */
            public static final int monday=0x7f090070;
            /**
             * 更多
             */
            public static final int more=0x7f09000b;
            /**
             * 更多设置
             */
            public static final int more_set=0x7f09012f;
            /**
             * 更多软件
             */
            public static final int more_software=0x7f090069;
            /**
             * 更多工具
             */
            public static final int more_tool=0x7f090130;
            /**
             * moreapp (0x114), moreapp_name (0x118) and moreapp_namehd (0x11f) are spread across
             * one run.
             */
            public static final int moreapp=0x7f090114;
            public static final int moreapp_name=0x7f090118;
            public static final int moreapp_namehd=0x7f09011f;
            public static final int moreweibo=0x7f09010a;
            public static final int moring_read=0x7f090147;
            /**
             * 音乐
             */
            public static final int music=0x7f090030;
            /**
             * 音乐库
             */
            public static final int music_library=0x7f090055;
            /**
             * 标签名
             */
            public static final int name=0x7f09000d;
            /**
             * nap is 0x3e, right after backstage_bell (0x3d).
             */
            public static final int nap=0x7f09003e;
            /**
             * 从不
             */
            public static final int never=0x7f09007d;
            public static final int next_set=0x7f090146;
            /**
             * 接下来闹钟时间
             */
            public static final int nextclocktime=0x7f0900cf;
            /**
             * 否
             */
            public static final int no=0x7f090053;
            /**
             * 无闹钟
             */
            public static final int no_alarm_clock=0x7f090059;
            /**
             * 无铃声
             */
            public static final int no_bell=0x7f090009;
            /**
             * no_contact is 0x51 and no_email 0x15b.
             */
            public static final int no_contact=0x7f090051;
            public static final int no_email=0x7f09015b;
            /**
             * 没有文件
             */
            public static final int no_files=0x7f090013;
            public static final int no_music=0x7f09010e;
            public static final int no_net=0x7f090117;
            /**
             * 从不
             */
            public static final int no_repeat=0x7f090015;
            /**
             * nosetclock (0x5d), not_found (0x18) and now_evaluation (0x6c) are declared together
             * but valued apart.
             */
            public static final int nosetclock=0x7f09005d;
            public static final int not_found=0x7f090018;
            public static final int now_evaluation=0x7f09006c;
            /**
             * 关
             */
            public static final int off=0x7f0900c2;
            /**
             * 确定
             */
            public static final int ok=0x7f090034;
            /**
             * 开
             */
            public static final int on=0x7f0900c1;
            /**
             * 1
             */
            public static final int one=0x7f090078;
            /**
             * 1小时
             */
            public static final int one_hours=0x7f090080;
            /**
             * 1分钟
             */
            public static final int one_minute=0x7f09007e;
            /**
             * 打开闪光灯
             */
            public static final int open_flashlight=0x7f090060;
            /**
             * open_sys_gps (0x122) and getnotgps (0x123) are adjacent; opsate and opsize hold
             * 0x140 and 0x141.
             */
            public static final int open_sys_gps=0x7f090122;
            public static final int opsate=0x7f090140;
            public static final int opsize=0x7f090141;
            public static final int orangeLcd=0x7f0900d7;
            /**
             * 与其他应用共享
             */
            public static final int other=0x7f090048;
            /**
             * paper_show (0x12b), paper_org (0x12c) and paper_full (0x12d) are consecutive in the
             * reverse of their declaration order.
             */
            public static final int paper_full=0x7f09012d;
            public static final int paper_org=0x7f09012c;
            /**
             * 壁纸显示
             */
            public static final int paper_show=0x7f09012b;
            /**
             * 电话
             */
            public static final int phone=0x7f090052;
            public static final int phone_face_time=0x7f09004f;
            /**
             * 标签图片
             */
            public static final int picture=0x7f090017;
            /**
             * 图片库
             */
            public static final int picture_library=0x7f090036;
            /**
             * 更换壁纸 粉色Lcd
             */
            public static final int pinkLcd=0x7f0900d8;
            /**
             * 请插入SD卡
             */
            public static final int please_insert_SD_card=0x7f090014;
            /**
             * pm (0x8d) sits one above am (0x8c).
             */
            public static final int pm=0x7f09008d;
            public static final int position=0x7f090024;
            /**
             * positon (0x38) and position (0x24) are distinct constants; a misspelt reference
             * still compiles and reads the other entry.
             */
            public static final int positon=0x7f090038;
            /**
             * quarz (0x0f) lies in the low run right after classic (0x0e).
             */
            public static final int quarz=0x7f09000f;
            /**
             * 随机播放循环
             */
            public static final int randomplay=0x7f090103;
            /**
             * 录音机
             */
            public static final int recorder=0x7f09004a;
            /**
             * 录音结束改什么名保存
             */
            public static final int recording_save=0x7f090012;
            public static final int redLcd=0x7f0900d9;
            public static final int relax_eyes=0x7f090149;
            /**
             * remindlistN equals 0x7f09014c + N for N from 1 to 6, e.g. remindlist6 is 0x152.
             */
            public static final int remindlist1=0x7f09014d;
            public static final int remindlist2=0x7f09014e;
            public static final int remindlist3=0x7f09014f;
            public static final int remindlist4=0x7f090150;
            public static final int remindlist5=0x7f090151;
            public static final int remindlist6=0x7f090152;
            /**
             * 遥控
             */
            public static final int remote_control=0x7f090041;
            /**
             * 重命名
             */
            public static final int renaming=0x7f09005c;
            /**
             * repeat (0x3a) and rerunapp (0x153) share only their first letters.
             */
            public static final int repeat=0x7f09003a;
            public static final int rerunapp=0x7f090153;
            /**
             * 设置提醒铃声
             */
            public static final int ring=0x7f090054;
            public static final int sa=0x7f0900cc;
            /**
             * saturday (0x75) follows friday (0x74) in the monday-to-sunday run 0x70 to 0x76.
             */
            public static final int saturday=0x7f090075;
            /**
             * 保存
             */
            public static final int save=0x7f090057;
            public static final int save_alarm=0x7f090144;
            public static final int search=0x7f090010;
            /**
             * 全选
             */
            public static final int select_all=0x7f090031;
            /**
             * 选择联系人
             */
            public static final int selecte_contact=0x7f090044;
            /**
             * selectall (0xc5) and select_all (0x31) are separate entries.
             */
            public static final int selectall=0x7f0900c5;
            /**
             * 发送邮件
             */
            public static final int send_e_mail=0x7f090062;
            public static final int send_weibo=0x7f0900e5;
            /**
             * set (0x156) and set_img (0x21) are unrelated by value.
             */
            public static final int set=0x7f090156;
            public static final int set_img=0x7f090021;
            /**
             * 绑定微博
             */
            public static final int set_weibo=0x7f0900db;
            /**
             * 绑定微博 以后再说
             */
            public static final int set_weibono=0x7f0900dc;
            /**
             * 晃动
             */
            public static final int shake=0x7f090028;
            /**
             * 实时查询
             */
            public static final int shiwidget=0x7f090110;
            /**
             * 显示城市
             */
            public static final int show_city=0x7f090025;
            /**
             * 显示日期
             */
            public static final int show_date=0x7f09001e;
            /**
             * 显示农历
             */
            public static final int show_nl=0x7f09001f;
            /**
             * 显示秒数
             */
            public static final int show_second=0x7f09001a;
            /**
             * show_temperature_unit here is 0x26; R$layout.show_temperature_unit is 0x7f030060.
             */
            public static final int show_temperature_unit=0x7f090026;
            /**
             * 识别设置
             */
            public static final int show_view=0x7f09011a;
            /**
             * 显示壁纸
             */
            public static final int show_wallpaper=0x7f090020;
            /**
             * 显示天气
             */
            public static final int show_weather=0x7f090023;
            /**
             * 显示星期
             */
            public static final int show_week=0x7f09001c;
            public static final int sina=0x7f0900e3;
            /**
             * 新浪微博加关注
             */
            public static final int sina_micro_bo_to_pay_attention_to_our=0x7f090067;
            public static final int skip=0x7f090143;
            /**
             * sleep_timer (0x100) opens the run that ends with crescendo (0x112).
             */
            public static final int sleep_timer=0x7f090100;
            /**
             * 滑动手指
             */
            public static final int slide_finger=0x7f090027;
            /**
             * 声音
             */
            public static final int sound=0x7f09002f;
            public static final int sso=0x7f0900df;
            /**
             * standard (0x11d) follows view_classic (0x11c) and precedes choice_photo (0x11e).
             */
            public static final int standard=0x7f09011d;
            public static final int start=0x7f090101;
            /**
             * 闹钟开始时间
             */
            public static final int start_alarm_clock=0x7f09002d;
            public static final int stop=0x7f090106;
            public static final int su=0x7f0900cd;
            /**
             * 周日
             */
            public static final int sunday=0x7f090076;
            public static final int support=0x7f090119;
            /**
             * 确定
             */
            public static final int sure=0x7f090056;
            /**
             * 剩余积分
             */
            public static final int syjf=0x7f090160;
            /**
             * sym_speed (0x131) sits just before system_info (0x132), which heads the system_*
             * block.
             */
            public static final int sym_speed=0x7f090131;
            /**
             * Capitalised suffixes sort first, so system_Disk, system_Memory and system_Net are
             * declared before system_cpu. By value the block runs system_info, cpu, incpu,
             * idlecpu, Memory, useMemory, freeMemory, Disk (0x139), Net, netwifi, yidong and mac
             * (0x13d).
             */
            public static final int system_Disk=0x7f090139;
            public static final int system_Memory=0x7f090136;
            public static final int system_Net=0x7f09013a;
            public static final int system_cpu=0x7f090133;
            public static final int system_freeMemory=0x7f090138;
            public static final int system_idlecpu=0x7f090135;
            public static final int system_incpu=0x7f090134;
            public static final int system_info=0x7f090132;
            public static final int system_mac=0x7f09013d;
            public static final int system_netwifi=0x7f09013b;
            public static final int system_useMemory=0x7f090137;
            public static final int system_yidong=0x7f09013c;
            /**
             * systemquick (0x13f) follows info_nonet (0x13e).
             */
            public static final int systemquick=0x7f09013f;
            /**
             * 默认闹钟
             */
            public static final int talarmclock=0x7f090008;
            public static final int th=0x7f0900ca;
            /**
             * 3
             */
            public static final int three=0x7f09007a;
            /**
             * 周四
             */
            public static final int thursday=0x7f090073;
            /**
             * 时间
             */
            public static final int time=0x7f090039;
            /**
             * 启动定时
             */
            public static final int timeon=0x7f0900d1;
            /**
             * 定时器
             */
            public static final int timer=0x7f090102;
            /**
             * 提示
             */
            public static final int tishi=0x7f090107;
            public static final int tu=0x7f0900c8;
            /**
             * 周二
             */
            public static final int tuesday=0x7f090071;
            /**
             * 推荐应用
             */
            public static final int tuijianapp=0x7f09015c;
            /**
             * 2
             */
            public static final int two=0x7f090079;
            /**
             * 2小时
             */
            public static final int two_hours=0x7f090081;
            /**
             * 统一闹钟
             */
            public static final int unified_alarm=0x7f09004b;
            /**
             * 更新天气
             */
            public static final int update_weather=0x7f090040;
            /**
             * 使用电池
             */
            public static final int use_the_battery=0x7f090046;
            /**
             * 用户手册
             */
            public static final int user_manual=0x7f090042;
            /**
             * 版本信息
             */
            public static final int version_information1=0x7f09006d;
            /**
             * version_information1 through version_information3 hold 0x6d to 0x6f.
             */
            public static final int version_information2=0x7f09006e;
            public static final int version_information3=0x7f09006f;
            /**
             * 震动
             */
            public static final int vibration=0x7f09004e;
            /**
             * view_style (0x11b) sits one below view_classic (0x11c).
             */
            public static final int view_classic=0x7f09011c;
            public static final int view_style=0x7f09011b;
            /**
             * 音量
             */
            public static final int volume=0x7f09000c;
            public static final int wake_alarm=0x7f090155;
            /**
             * 壁纸
             */
            public static final int wallpaper=0x7f090003;
            /**
             * 波浪感应
             */
            public static final int wave_induction=0x7f09002a;
            public static final int we=0x7f0900c9;
            /**
             * 天气
             */
            public static final int weather=0x7f090004;
            /**
             * 天气预警
             */
            public static final int weather_remind=0x7f090128;
            /**
             * 周三
             */
            public static final int wednesday=0x7f090072;
            /**
             * weibo (0xde) lies inside the run from set_weibo (0xdb) to weibo_opensend (0xed).
             */
            public static final int weibo=0x7f0900de;
            /**
             * weiboN equals 0x7f0900ed + N for N from 1 to 18, e.g. weibo10 is 0xf7 and weibo18
             * 0xff; the declaration puts weibo10 to weibo18 before weibo2 because names are
             * compared character by character.
             */
            public static final int weibo1=0x7f0900ee;
            public static final int weibo10=0x7f0900f7;
            public static final int weibo11=0x7f0900f8;
            public static final int weibo12=0x7f0900f9;
            public static final int weibo13=0x7f0900fa;
            public static final int weibo14=0x7f0900fb;
            public static final int weibo15=0x7f0900fc;
            public static final int weibo16=0x7f0900fd;
            public static final int weibo17=0x7f0900fe;
            public static final int weibo18=0x7f0900ff;
            public static final int weibo2=0x7f0900ef;
            public static final int weibo3=0x7f0900f0;
            public static final int weibo4=0x7f0900f1;
            public static final int weibo5=0x7f0900f2;
            public static final int weibo6=0x7f0900f3;
            public static final int weibo7=0x7f0900f4;
            public static final int weibo8=0x7f0900f5;
            public static final int weibo9=0x7f0900f6;
            public static final int weibo_content=0x7f0900e6;
            public static final int weibo_getid=0x7f0900ec;
            public static final int weibo_guanzhu=0x7f0900e9;
            public static final int weibo_guanzhu_hint=0x7f0900eb;
            public static final int weibo_guanzhu_sina=0x7f0900ea;
            /**
             * weibo_opensend (0xed) sits just below weibo1 (0xee).
             */
            public static final int weibo_opensend=0x7f0900ed;
            /**
             * 应用中心
             */
            public static final int widget=0x7f090111;
            public static final int writing_evaluation=0x7f09006b;
            /**
             * yellowLcd (0xda) closes the Lcd colour run.
             */
            public static final int yellowLcd=0x7f0900da;
}
