package com.renviren.header.free;

/**
 * 自動生成的 Ｒ
 * R 類型中包含用來參算 Android 工程內
 * 資源的程式。
 *
 */
public final class R {

	/**
	 * Declare style.
	 *
	 */
	public static final class style {
		public static final int myProgressBar = 0x7f080000;
		public static final int Theme_ConversationDialog = 0x7f080001;
	}

	/**
	 * Declare string.
	 *
	 */
	public static final class string {
		public static final int adv_intro = 0x7f07008b;
		public static final int adv_protagonist = 0x7f07005a;
		public static final int adv_subordinate = 0x7f07005b;
		public static final int alert_dialog_btn_play = 0x7f070032;
		public static final int alert_dialog_btn_store = 0x7f070033;
		public static final int alert_dialog_loading = 0x7f070035;
		public static final int alert_dialog_ok = 0x7f070031;
		public static final int alert_dialog_upload_fail = 0x7f070038;
		public static final int alert_dialog_upload_success = 0x7f070037;
		public static final int alert_dialog_uploading = 0x7f070036;
		public static final int alert_dialog_username = 0x7f07002f;
		public static final int alert_dialog_username_default = 0x7f070030;
		public static final int alert_gamerule_title = 0x7f070034;
		public static final int APP_NAME = 0x7f070026;
		public static final int board_country = 0x7f070052;
		public static final int board_hard_mode = 0x7f07004e;
		public static final int board_name = 0x7f070050;
		public static final int board_rank = 0x7f07004f;
		public static final int board_score = 0x7f070051;
		public static final int buy_message = 0x7f07004a;
		public static final int buy_title = 0x7f070049;
		public static final int chall_time_level0 = 0x7f070053;
		public static final int chall_time_level1 = 0x7f070054;
		public static final int chall_time_level2 = 0x7f070055;
		public static final int chall_time_level3 = 0x7f070056;
		public static final int chall_time_level4 = 0x7f070057;
		public static final int chall_time_level5 = 0x7f070058;
		public static final int chall_time_record = 0x7f070059;
		public static final int challeng_rating_text = 0x7f07004b;
		public static final int challeng_score_text = 0x7f07004d;
		public static final int challeng_top1_text = 0x7f07004c;
		public static final int GAME_OVER_ADV_2_CONTENT = 0x7f07002a;
		public static final int GAME_OVER_ADV_3_CONTENT = 0x7f07002b;
		public static final int GAME_OVER_CONTENT = 0x7f070028;
		public static final int GAME_OVER_CONTENT1 = 0x7f070029;
		public static final int GAME_OVER_MAIN = 0x7f07002d;
		public static final int GAME_OVER_REPLAY = 0x7f07002c;
		public static final int GAME_OVER_TITLE = 0x7f070027;
		public static final int GAME_OVER_UPDATE = 0x7f07002e;
		public static final int level1_rule = 0x7f070000;
		public static final int level2_rule = 0x7f070001;
		public static final int level3_rule = 0x7f070002;
		public static final int level4_rule = 0x7f070003;
		public static final int level5_rule = 0x7f070004;
		public static final int level6_rule = 0x7f070005;
		public static final int level7_rule = 0x7f070006;
		public static final int level8_rule = 0x7f070007;
		public static final int level9_rule = 0x7f070008;
		public static final int preference_earse_progress_fail = 0x7f070041;
		public static final int preference_earse_progress_success = 0x7f070040;
		public static final int preference_erase_save_game = 0x7f070042;
		public static final int preference_erase_save_game_dialog = 0x7f070043;
		public static final int preference_erase_save_game_dialog_cancel = 0x7f070046;
		public static final int preference_erase_save_game_dialog_ok = 0x7f070045;
		public static final int preference_erase_save_game_dialog_title = 0x7f070044;
		public static final int preference_game_about_title = 0x7f07003a;
		public static final int preference_game_setting_title = 0x7f070039;
		public static final int preference_setting_about = 0x7f070047;
		public static final int preference_setting_about_url = 0x7f070048;
		public static final int preference_setting_defaule_value = 0x7f07003f;
		public static final int preference_setting_sound = 0x7f07003d;
		public static final int preference_setting_sound_summary = 0x7f07003e;
		public static final int preference_setting_vibrator = 0x7f07003b;
		public static final int preference_setting_vibrator_summary = 0x7f07003c;
		public static final int protagonist_1_1 = 0x7f070009;
		public static final int protagonist_1_2 = 0x7f07000a;
		public static final int protagonist_2_1 = 0x7f07000b;
		public static final int protagonist_2_2 = 0x7f07000c;
		public static final int protagonist_2_3 = 0x7f07000d;
		public static final int protagonist_3_1 = 0x7f07000e;
		public static final int protagonist_3_2 = 0x7f07000f;
		public static final int protagonist_3_3 = 0x7f070010;
		public static final int protagonist_4_1 = 0x7f070011;
		public static final int protagonist_4_2 = 0x7f070012;
		public static final int protagonist_4_3 = 0x7f070013;
		public static final int protagonist_4_4 = 0x7f070014;
		public static final int protagonist_4_5 = 0x7f070015;
		public static final int protagonist_5_1 = 0x7f070016;
		public static final int protagonist_5_2 = 0x7f070017;
		public static final int protagonist_5_3 = 0x7f070018;
		public static final int protagonist_5_4 = 0x7f070019;
		public static final int protagonist_6_1 = 0x7f07001a;
		public static final int protagonist_6_2 = 0x7f07001b;
		public static final int protagonist_6_3 = 0x7f07001c;
		public static final int protagonist_6_4 = 0x7f07001d;
		public static final int protagonist_7_1 = 0x7f07001e;
		public static final int protagonist_8_1 = 0x7f07001f;
		public static final int protagonist_8_2 = 0x7f070020;
		public static final int protagonist_9_1 = 0x7f070021;
		public static final int protagonist_9_2 = 0x7f070022;
		public static final int protagonist_9_3 = 0x7f070023;
		public static final int protagonist_9_4 = 0x7f070024;
		public static final int protagonist_9_5 = 0x7f070025;
		public static final int rating_msg = 0x7f070061;
		public static final int rating_no = 0x7f070063;
		public static final int rating_yes = 0x7f070062;
		public static final int subordinate_1_1 = 0x7f07008c;
		public static final int subordinate_1_2 = 0x7f07008d;
		public static final int subordinate_1_3 = 0x7f07008e;
		public static final int subordinate_2_1 = 0x7f07008f;
		public static final int subordinate_2_2 = 0x7f070090;
		public static final int subordinate_2_3 = 0x7f070091;
		public static final int subordinate_3_1 = 0x7f070092;
		public static final int subordinate_3_2 = 0x7f070093;
		public static final int subordinate_4_1 = 0x7f070094;
		public static final int subordinate_4_2 = 0x7f070095;
		public static final int subordinate_4_3 = 0x7f070096;
		public static final int subordinate_4_4 = 0x7f070097;
		public static final int subordinate_4_5 = 0x7f070098;
		public static final int subordinate_4_6 = 0x7f070099;
		public static final int subordinate_4_7 = 0x7f07009a;
		public static final int subordinate_5_1 = 0x7f07009b;
		public static final int subordinate_5_2 = 0x7f07009c;
		public static final int subordinate_5_3 = 0x7f07009d;
		public static final int subordinate_5_4 = 0x7f07009e;
		public static final int subordinate_5_5 = 0x7f07009f;
		public static final int subordinate_6_1 = 0x7f0700a0;
		public static final int subordinate_6_2 = 0x7f0700a1;
		public static final int subordinate_6_3 = 0x7f0700a2;
		public static final int subordinate_6_4 = 0x7f0700a3;
		public static final int subordinate_7_1 = 0x7f0700a4;
		public static final int subordinate_8_1 = 0x7f0700a5;
		public static final int subordinate_8_2 = 0x7f0700a6;
		public static final int subordinate_8_3 = 0x7f0700a7;
		public static final int subordinate_9_1 = 0x7f0700a8;
		public static final int subordinate_9_2 = 0x7f0700a9;
		public static final int subordinate_9_3 = 0x7f0700aa;
		public static final int subordinate_9_4 = 0x7f0700ab;
		public static final int subordinate_9_5 = 0x7f0700ac;
		public static final int subordinate_9_6 = 0x7f0700ad;
		public static final int subordinate_9_7 = 0x7f0700ae;
		public static final int subordinate_9_8 = 0x7f0700af;
		public static final int world_country = 0x7f07005d;
		public static final int world_game_desc = 0x7f070060;
		public static final int world_nf_alg = 0x7f070069;
		public static final int world_nf_arg = 0x7f07006a;
		public static final int world_nf_aus = 0x7f07006b;
		public static final int world_nf_bra = 0x7f07006c;
		public static final int world_nf_cha = 0x7f07006d;
		public static final int world_nf_chi = 0x7f07006e;
		public static final int world_nf_civ = 0x7f07006f;
		public static final int world_nf_cmr = 0x7f070070;
		public static final int world_nf_den = 0x7f070071;
		public static final int world_nf_eng = 0x7f070072;
		public static final int world_nf_esp = 0x7f070073;
		public static final int world_nf_fra = 0x7f070074;
		public static final int world_nf_ger = 0x7f070075;
		public static final int world_nf_gha = 0x7f070076;
		public static final int world_nf_gre = 0x7f070077;
		public static final int world_nf_hon = 0x7f070078;
		public static final int world_nf_ita = 0x7f070079;
		public static final int world_nf_jpn = 0x7f07007a;
		public static final int world_nf_kor = 0x7f07007b;
		public static final int world_nf_mex = 0x7f07007c;
		public static final int world_nf_ned = 0x7f07007d;
		public static final int world_nf_nga = 0x7f07007e;
		public static final int world_nf_nzl = 0x7f07007f;
		public static final int world_nf_par = 0x7f070080;
		public static final int world_nf_por = 0x7f070081;
		public static final int world_nf_prk = 0x7f070082;
		public static final int world_nf_rsa = 0x7f070083;
		public static final int world_nf_srb = 0x7f070084;
		public static final int world_nf_sui = 0x7f070085;
		public static final int world_nf_svk = 0x7f070086;
		public static final int world_nf_svn = 0x7f070087;
		public static final int world_nf_twn = 0x7f070088;
		public static final int world_nf_uru = 0x7f070089;
		public static final int world_nf_usa = 0x7f07008a;
		public static final int world_nochoose_msg = 0x7f07005f;
		public static final int world_nochoose_title = 0x7f07005e;
		public static final int world_score_country = 0x7f070067;
		public static final int world_score_score = 0x7f070068;
		public static final int world_score_title = 0x7f070066;
		public static final int world_spinner_prompt = 0x7f07005c;
		public static final int world_tab1_text = 0x7f070064;
		public static final int world_tab2_text = 0x7f070065;
	}

	/**
	 * Declare raw.
	 *
	 */
	public static final class raw {
		public static final int countdown0 = 0x7f060000;
		public static final int countdown1 = 0x7f060001;
		public static final int do_01 = 0x7f060002;
		public static final int do_08 = 0x7f060003;
		public static final int fa_04 = 0x7f060004;
		public static final int la_06 = 0x7f060005;
		public static final int mi_03 = 0x7f060006;
		public static final int mi_10 = 0x7f060007;
		public static final int re_02 = 0x7f060008;
		public static final int re_09 = 0x7f060009;
		public static final int si_07 = 0x7f06000a;
		public static final int sol_05 = 0x7f06000b;
	}

	/**
	 * Declare layout.
	 *
	 */
	public static final class layout {
		public static final int adventure = 0x7f030000;
		public static final int bigmap = 0x7f030001;
		public static final int billboarditem = 0x7f030002;
		public static final int challenge = 0x7f030003;
		public static final int input_name = 0x7f030004;
		public static final int main_game = 0x7f030005;
		public static final int main_menu = 0x7f030006;
		public static final int mission_item = 0x7f030007;
		public static final int mission_menu = 0x7f030008;
		public static final int quick_game = 0x7f030009;
		public static final int scorebillboard = 0x7f03000a;
		public static final int script = 0x7f03000b;
		public static final int stage = 0x7f03000c;
		public static final int worldcup = 0x7f03000d;
		public static final int worldcup_item = 0x7f03000e;
		public static final int worldcup_score = 0x7f03000f;
	}

	/**
	 * Declare id.
	 *
	 */
	public static final class id {
		public static final int ET_username_edit = 0x7f090018;
		public static final int G_challenge_gallery = 0x7f090012;
		public static final int G_score_gallery = 0x7f090034;
		public static final int GV_countrygrid = 0x7f090041;
		public static final int IB_play = 0x7f090042;
		public static final int IV_arraw_left = 0x7f090015;
		public static final int IV_arraw_right = 0x7f090016;
		public static final int IV_arrow = 0x7f090039;
		public static final int IV_billboard = 0x7f090025;
		public static final int IV_buy_full_version = 0x7f090027;
		public static final int IV_challenge_img = 0x7f09000b;
		public static final int IV_challenge_level_img = 0x7f09002a;
		public static final int IV_char1 = 0x7f090036;
		public static final int IV_char2 = 0x7f090037;
		public static final int IV_choose_country = 0x7f09003f;
		public static final int IV_choose_country_desc = 0x7f090040;
		public static final int IV_cup = 0x7f090001;
		public static final int IV_mode_adv = 0x7f090031;
		public static final int IV_mode_adventure = 0x7f09001b;
		public static final int IV_mode_challenge = 0x7f09001e;
		public static final int IV_mode_kid = 0x7f09002f;
		public static final int IV_mode_main_game = 0x7f090023;
		public static final int IV_mode_mission = 0x7f09001d;
		public static final int IV_mode_normal = 0x7f090030;
		public static final int IV_mode_play = 0x7f09001c;
		public static final int IV_mode_quick_game = 0x7f090024;
		public static final int IV_mode_time = 0x7f090032;
		public static final int IV_mode_worldcup = 0x7f09001f;
		public static final int IV_national_flag = 0x7f090043;
		public static final int IV_setting = 0x7f090026;
		public static final int IV_title = 0x7f090021;
		public static final int IV_worldcup_score_line = 0x7f090047;
		public static final int LL_Challenge_Menu_Bg = 0x7f09002d;
		public static final int LL_admob = 0x7f090013;
		public static final int LV_BillboardList = 0x7f090028;
		public static final int LV_Gallery = 0x7f090004;
		public static final int LV_challenge_mode = 0x7f09002e;
		public static final int Layout_Main_Menu = 0x7f090022;
		public static final int Layout_Menu_BG = 0x7f090020;
		public static final int Layout_Play_Menu = 0x7f09001a;
		public static final int Layout_Play_Menu_Bg = 0x7f090019;
		public static final int adview = 0x7f090014;
		public static final int main_view = 0x7f09003a;
		public static final int progress = 0x7f09003b;
		public static final int RB_challenge_ratingbar = 0x7f09000d;
		public static final int RL_adventurer = 0x7f090000;
		public static final int RL_bigmap = 0x7f090003;
		public static final int RL_challenge = 0x7f090009;
		public static final int RL_challenge_desc = 0x7f09000a;
		public static final int RL_challenge_item = 0x7f090029;
		public static final int RL_scoreboard = 0x7f090033;
		public static final int RL_script = 0x7f090035;
		public static final int RL_typewriter = 0x7f090038;
		public static final int RL_worldcup = 0x7f09003c;
		public static final int RL_worldcupscore = 0x7f090045;
		public static final int TL_worldcup_scoreboard = 0x7f090048;
		public static final int TR_worldcup_score_row = 0x7f090049;
		public static final int TV_billboard_from = 0x7f090008;
		public static final int TV_billboard_rank = 0x7f090005;
		public static final int TV_billboard_score = 0x7f090007;
		public static final int TV_billboard_user = 0x7f090006;
		public static final int TV_challenge_desc = 0x7f09002b;
		public static final int TV_challenge_progress = 0x7f09002c;
		public static final int TV_challenge_score = 0x7f090010;
		public static final int TV_challenge_score_desc = 0x7f090011;
		public static final int TV_challenge_top1 = 0x7f09000e;
		public static final int TV_challenge_top1_desc = 0x7f09000f;
		public static final int TV_national_name = 0x7f090044;
		public static final int TV_rating_desc = 0x7f09000c;
		public static final int TV_typewriter = 0x7f090002;
		public static final int TV_username_view = 0x7f090017;
		public static final int TV_worldcup_country = 0x7f09003e;
		public static final int TV_worldcup_desc = 0x7f09003d;
		public static final int TV_worldcup_nf = 0x7f09004b;
		public static final int TV_worldcup_rank = 0x7f09004a;
		public static final int TV_worldcup_score = 0x7f09004c;
		public static final int TV_worldcup_score_desc = 0x7f090046;
		public static final int testanim = 0x7f09004d;
	}

	/**
	 * Declare drawable.
	 *
	 */
	public static final class drawable {
		public static final int add = 0x7f020000;
		public static final int android_face = 0x7f020001;
		public static final int android_noface = 0x7f020002;
		public static final int badman = 0x7f020003;
		public static final int ball_num0 = 0x7f020004;
		public static final int ball_num1 = 0x7f020005;
		public static final int ball_num10 = 0x7f020006;
		public static final int ball_num2 = 0x7f020007;
		public static final int ball_num3 = 0x7f020008;
		public static final int ball_num4 = 0x7f020009;
		public static final int ball_num5 = 0x7f02000a;
		public static final int ball_num6 = 0x7f02000b;
		public static final int ball_num7 = 0x7f02000c;
		public static final int ball_num8 = 0x7f02000d;
		public static final int ball_num9 = 0x7f02000e;
		public static final int ball_numdot = 0x7f02000f;
		public static final int bg = 0x7f020010;
		public static final int bg_black = 0x7f0200b0;
		public static final int bg_blue = 0x7f0200b1;
		public static final int bg_grey = 0x7f0200b5;
		public static final int bg_transparent = 0x7f0200b6;
		public static final int bg_white = 0x7f0200b2;
		public static final int bg_white_translucent = 0x7f0200b4;
		public static final int bg_yellow = 0x7f0200b3;
		public static final int bigmap = 0x7f020011;
		public static final int bigmap_point = 0x7f020012;
		public static final int cup1 = 0x7f020013;
		public static final int cup2 = 0x7f020014;
		public static final int cup3 = 0x7f020015;
		public static final int dec = 0x7f020016;
		public static final int elephant = 0x7f020017;
		public static final int emcee = 0x7f020018;
		public static final int father = 0x7f020019;
		public static final int flash = 0x7f02001a;
		public static final int gallery_left = 0x7f02001b;
		public static final int gallery_right = 0x7f02001c;
		public static final int ghost_1 = 0x7f02001d;
		public static final int go = 0x7f02001e;
		public static final int header = 0x7f02001f;
		public static final int header_adv = 0x7f020020;
		public static final int header_adv_l = 0x7f020021;
		public static final int header_adv_r = 0x7f020022;
		public static final int header_adv_u = 0x7f020023;
		public static final int header_l = 0x7f020024;
		public static final int header_r = 0x7f020025;
		public static final int header_u = 0x7f020026;
		public static final int icon = 0x7f020027;
		public static final int item_alpaca = 0x7f020028;
		public static final int item_bandroid = 0x7f020029;
		public static final int item_bullet = 0x7f02002a;
		public static final int item_corpsewater = 0x7f02002b;
		public static final int item_crab = 0x7f02002c;
		public static final int item_fire = 0x7f02002d;
		public static final int item_ghost = 0x7f02002e;
		public static final int item_gold = 0x7f02002f;
		public static final int item_hammer = 0x7f020030;
		public static final int item_knife = 0x7f020031;
		public static final int item_randroid = 0x7f020032;
		public static final int item_sand = 0x7f020033;
		public static final int item_seaurchin = 0x7f020034;
		public static final int item_shit = 0x7f020035;
		public static final int item_shoes = 0x7f020036;
		public static final int item_soccer = 0x7f020037;
		public static final int item_sun = 0x7f020038;
		public static final int level_1 = 0x7f020039;
		public static final int level_2 = 0x7f02003a;
		public static final int level_3 = 0x7f02003b;
		public static final int level_4 = 0x7f02003c;
		public static final int level_5 = 0x7f02003d;
		public static final int level_6 = 0x7f02003e;
		public static final int level_7 = 0x7f02003f;
		public static final int level_8 = 0x7f020040;
		public static final int level_9 = 0x7f020041;
		public static final int locked = 0x7f020042;
		public static final int locked_gallery = 0x7f020043;
		public static final int map_1 = 0x7f020044;
		public static final int map_10 = 0x7f020045;
		public static final int map_2 = 0x7f020046;
		public static final int map_3 = 0x7f020047;
		public static final int map_3_lock = 0x7f020048;
		public static final int map_4 = 0x7f020049;
		public static final int map_5 = 0x7f02004a;
		public static final int map_6 = 0x7f02004b;
		public static final int map_7 = 0x7f02004c;
		public static final int map_8 = 0x7f02004d;
		public static final int map_9 = 0x7f02004e;
		public static final int memu_full_version_c = 0x7f02004f;
		public static final int memu_full_version_e = 0x7f020050;
		public static final int menu_adventure_c = 0x7f020051;
		public static final int menu_adventure_e = 0x7f020052;
		public static final int menu_billboard_c = 0x7f020053;
		public static final int menu_billboard_e = 0x7f020054;
		public static final int menu_main_c = 0x7f020055;
		public static final int menu_main_e = 0x7f020056;
		public static final int menu_play = 0x7f020057;
		public static final int menu_playgame_c = 0x7f020058;
		public static final int menu_playgame_e = 0x7f020059;
		public static final int menu_setting_c = 0x7f02005a;
		public static final int menu_setting_e = 0x7f02005b;
		public static final int mode_adv_c = 0x7f02005c;
		public static final int mode_adv_e = 0x7f02005d;
		public static final int mode_challenge_c = 0x7f02005e;
		public static final int mode_challenge_e = 0x7f02005f;
		public static final int mode_hard_c = 0x7f020060;
		public static final int mode_hard_e = 0x7f020061;
		public static final int mode_kid_c = 0x7f020062;
		public static final int mode_kid_e = 0x7f020063;
		public static final int mode_mission_c = 0x7f020064;
		public static final int mode_mission_e = 0x7f020065;
		public static final int mode_normal_c = 0x7f020066;
		public static final int mode_normal_e = 0x7f020067;
		public static final int mode_worldcup_c = 0x7f020068;
		public static final int mode_worldcup_e = 0x7f020069;
		public static final int nf_alg = 0x7f02006a;
		public static final int nf_arg = 0x7f02006b;
		public static final int nf_aus = 0x7f02006c;
		public static final int nf_bra = 0x7f02006d;
		public static final int nf_cha = 0x7f02006e;
		public static final int nf_chi = 0x7f02006f;
		public static final int nf_civ = 0x7f020070;
		public static final int nf_cmr = 0x7f020071;
		public static final int nf_den = 0x7f020072;
		public static final int nf_eng = 0x7f020073;
		public static final int nf_esp = 0x7f020074;
		public static final int nf_fra = 0x7f020075;
		public static final int nf_ger = 0x7f020076;
		public static final int nf_gha = 0x7f020077;
		public static final int nf_gre = 0x7f020078;
		public static final int nf_hon = 0x7f020079;
		public static final int nf_ita = 0x7f02007a;
		public static final int nf_jpn = 0x7f02007b;
		public static final int nf_kor = 0x7f02007c;
		public static final int nf_mex = 0x7f02007d;
		public static final int nf_ned = 0x7f02007e;
		public static final int nf_nga = 0x7f02007f;
		public static final int nf_nzl = 0x7f020080;
		public static final int nf_par = 0x7f020081;
		public static final int nf_por = 0x7f020082;
		public static final int nf_prk = 0x7f020083;
		public static final int nf_rsa = 0x7f020084;
		public static final int nf_srb = 0x7f020085;
		public static final int nf_sui = 0x7f020086;
		public static final int nf_svk = 0x7f020087;
		public static final int nf_svn = 0x7f020088;
		public static final int nf_twn = 0x7f020089;
		public static final int nf_uru = 0x7f02008a;
		public static final int nf_usa = 0x7f02008b;
		public static final int num0 = 0x7f02008c;
		public static final int num1 = 0x7f02008d;
		public static final int num10 = 0x7f02008e;
		public static final int num2 = 0x7f02008f;
		public static final int num3 = 0x7f020090;
		public static final int num4 = 0x7f020091;
		public static final int num5 = 0x7f020092;
		public static final int num6 = 0x7f020093;
		public static final int num7 = 0x7f020094;
		public static final int num8 = 0x7f020095;
		public static final int num9 = 0x7f020096;
		public static final int numd3 = 0x7f020097;
		public static final int numd5 = 0x7f020098;
		public static final int papa = 0x7f020099;
		public static final int picture_frame = 0x7f02009a;
		public static final int police = 0x7f02009b;
		public static final int prisoner = 0x7f02009c;
		public static final int progress = 0x7f02009d;
		public static final int progressbar = 0x7f02009e;
		public static final int protagonist = 0x7f02009f;
		public static final int scoreboardline = 0x7f0200a0;
		public static final int seaman = 0x7f0200a1;
		public static final int slave1 = 0x7f0200a2;
		public static final int slave2 = 0x7f0200a3;
		public static final int soccer_icon = 0x7f0200a4;
		public static final int sun = 0x7f0200a5;
		public static final int tab_star = 0x7f0200a6;
		public static final int talk_l2 = 0x7f0200a7;
		public static final int talk_r2 = 0x7f0200a8;
		public static final int text_color_black = 0x7f0200b8;
		public static final int text_color_white = 0x7f0200b7;
		public static final int title = 0x7f0200a9;
		public static final int translucent_background = 0x7f0200b9;
		public static final int ui_arrow_dark = 0x7f0200aa;
		public static final int ui_arrow_light = 0x7f0200ab;
		public static final int worldcup_outline = 0x7f0200ac;
		public static final int worldcup_play1 = 0x7f0200ad;
		public static final int worldcup_play2 = 0x7f0200ae;
		public static final int worldcup_play_btn = 0x7f0200af;
	}

	/**
	 * Declare styleable.
	 *
	 */
	public static final class styleable {
		public static final int[] com_admob_android_ads_AdView = { 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007 };
		public static final int com_admob_android_ads_AdView_backgroundColor = 1;
		public static final int com_admob_android_ads_AdView_isGoneWithoutAd = 5;
		public static final int com_admob_android_ads_AdView_keywords = 3;
		public static final int com_admob_android_ads_AdView_refreshInterval = 4;
		public static final int com_admob_android_ads_AdView_testing = 0;
		public static final int com_admob_android_ads_AdView_textColor = 2;
		public static final int[] Gallery1 = { 16842828 };
		public static final int Gallery1_android_galleryItemBackground = 0;
		public static final int[] MyRotateDrawable = { 0x7f010000, 0x7f010001 };
		public static final int MyRotateDrawable_frameDuration = 0;
		public static final int MyRotateDrawable_framesCount = 1;
	}

	/**
	 * Declare xml.
	 *
	 */
	public static final class xml {
		public static final int level_1_a = 0x7f050000;
		public static final int level_1_b = 0x7f050001;
		public static final int level_2_a = 0x7f050002;
		public static final int level_2_b = 0x7f050003;
		public static final int level_3_a = 0x7f050004;
		public static final int level_3_b = 0x7f050005;
		public static final int level_4_a = 0x7f050006;
		public static final int level_4_b = 0x7f050007;
		public static final int level_5_a = 0x7f050008;
		public static final int level_5_b = 0x7f050009;
		public static final int level_6_a = 0x7f05000a;
		public static final int level_7_a = 0x7f05000b;
		public static final int level_8_a = 0x7f05000c;
		public static final int level_9_a = 0x7f05000d;
		public static final int level_9_b = 0x7f05000e;
		public static final int preferences = 0x7f05000f;
	}

	/**
	 * Declare attr.
	 *
	 */
	public static final class attr {
		public static final int frameDuration = 0x7f010000;
		public static final int framesCount = 0x7f010001;
		public static final int testing = 0x7f010002;
		public static final int backgroundColor = 0x7f010003;
		public static final int textColor = 0x7f010004;
		public static final int keywords = 0x7f010005;
		public static final int refreshInterval = 0x7f010006;
		public static final int isGoneWithoutAd = 0x7f010007;
	}

	/**
	 * Declare animation.
	 *
	 */
	public static final class anim {
		public static final int arraw_button = 0x7f040000;
		public static final int button_flicker = 0x7f040001;
		public static final int cup = 0x7f040002;
		public static final int menu_translate = 0x7f040003;
		public static final int zoom_enter = 0x7f040004;
	}
}
