/*
 * Holds the fixed values the game shares: store and server addresses, request and response keys,
 * stored-setting keys, mode and level numbers, per-ball IDs, scores and removal states, screen
 * sizes, and resource-ID tables for level scripts and national flags. All members are public
 * static final fields and there are no methods, so callers read values directly and no call order
 * applies. The one exception is REAL_NUMBER, which is computed from GameParameterBean when the
 * class is first initialized. Several numeric groups reuse the same integers, so a value only has
 * meaning within its own group.
 */
package com.renviren.header.consts;

import com.renviren.header.R;
import com.renviren.header.bean.GameParameterBean;

/**
 * Primitive and String fields with literal initializers are compile-time constants that javac
 * copies into every class that reads them, so changing one means recompiling those classes. The
 * int arrays and REAL_NUMBER are not constants and are read at run time.
 */
public class HeaderConsts {
	/**
	 * As a constant false, a test on it works as conditional compilation: a block guarded by it is
	 * known to be dead when compiled.
	 */
	public static final boolean DEMO = false;

	/**
	 * Pairs with RATING_URL_DEMO. Both use the market: scheme, which Android resolves through an
	 * installed store app rather than as a web address.
	 */
	public static final String RATING_URL = "market://details?id=com.renviren.header";
	public static final String RATING_URL_DEMO = "market://details?id=com.renviren.header.free";

	/**
	 * The query is already percent-encoded, so pass it through unchanged; encoding it again would
	 * turn each % into %25.
	 */
	public static final String FULL_VERSION_URL_CHT = "market://search?q=%E9%A0%82%E7%90%83";
	/**
	 * Same string as RATING_URL.
	 */
	public static final String FULL_VERSION_URL = "market://details?id=com.renviren.header";

	public static final String PARAMS = "params";
	public static final String HANDLER = "handler";

	public static final String WORLDCUP_KEY = "worldcup";
	public static final String WORLDCUP_KEY_COUNTRY = "worldcup_country";
	public static final String MISSION_KEY = "mission";
	public static final String CHALLENGE_KEY = "challenge";
	public static final String CHALLENGE_KEY_CREATE = "challengecreate";
	public static final String CHALLENGE_KEY_UPDATE = "challengeupdate";

	public static final int COUNT_DOWN_SEC = 60;
	public static final int COUNT_DOWN_SINTERVAL = 100;

	public static final String AP_HEADERMAN = "header";
	/**
	 * This is only a base address. The command and parameter keys below are plain strings, and how
	 * they are joined into a request is decided by the callers.
	 */
	public static final String API_URL = "http://scores.example/api";

	public static final String KEY_UPLOAD_USER = "user";
	public static final String KEY_UPLOAD_COUNTRY = "country";
	public static final String KEY_UPLOAD_SCORE = "score";
	public static final String KEY_UPLOAD_GMT_OFFSET = "offset";
	public static final String KEY_UPLOAD = "ap";
	public static final String KEY_UPLOAD_MODE = "modetype";
	public static final String KEY_UPLOAD_SN = "sn";

	public static final String KEY_CMD = "cmd";
	public static final String CMD_UPLOAD_CHALLENGE = "uploadchallenge";
	public static final String CMD_UPLOAD = "upload";
	public static final String CMD_GETBILLBOARD = "getboard";
	public static final String CMD_GETCHALLENGETOP = "gettop";

	public static final String KEY_REQUEST_URL = "url";
	public static final String KEY_BILLBOARD = "billboard";
	public static final String KEY_BILLBOARD_BUILDTIME = "buildTime";
	public static final String KEY_BILLBOARD_COUNTRY = "country";
	public static final String KEY_BILLBOARD_SCORE = "score";
	public static final String KEY_BILLBOARD_SN = "serialNumber";
	public static final String KEY_BILLBOARD_USERNAME = "userName";
	public static final String KEY_BILLBOARD_TYPE = "billBoardType";
	public static final String KEY_ERROR_MSG = "error";

	public static final String KEY_GET_BILLBOARD_RESULT = "qbollboard";

	public static final String KEY_CHALLENGE_IMAGE = "image";
	public static final String KEY_CHALLENGE_DESC = "desc";

	public static final String KEY_STATE_SUCCESS = "success";
	public static final String KEY_STATE_FAIL = "fail";

	/**
	 * The two state words match what String.valueOf(boolean) produces, so Boolean.parseBoolean
	 * reads them back. The token must not appear inside any stored value, or splitting on it
	 * yields extra fields.
	 */
	public static final String PROGRESS_STATE_TOKEN = ",";
	public static final String PROGRESS_STATE_GAME_PASS = "true";
	public static final String PROGRESS_STATE_GAME_FAIL = "false";
	public static final String PROGRESS_STATE_SHOW_AFTER_SCRIPT = "show_after_script";

	/**
	 * Index 0 holds the level_1 script, so a 1-based level n maps to index n - 1. scriptsPassAfter
	 * has the same length, 9, so both arrays line up by index.
	 */
	public static final int[] scriptsPassBefore = { R.xml.level_1_a,
			R.xml.level_2_a, R.xml.level_3_a, R.xml.level_4_a, R.xml.level_5_a,
			R.xml.level_6_a, R.xml.level_7_a, R.xml.level_8_a, R.xml.level_9_a };

	/**
	 * The zeros at indices 5 to 7 mean levels 6 to 8 have no after-script. Android never generates
	 * 0 as a resource ID, so test for 0 before loading an entry.
	 */
	public static final int[] scriptsPassAfter = { R.xml.level_1_b,
			R.xml.level_2_b, R.xml.level_3_b, R.xml.level_4_b, R.xml.level_5_b,
			0, 0, 0, R.xml.level_9_b };

	public static final String KEY_WORLDCUP_NF_IMG = "nfimg";
	public static final String KEY_WORLDCUP_NF_DESC = "nfdesc";

	/**
	 * Parallel to nationShort: both hold 34 entries in the same country order, so one index
	 * selects a flag and its label together. Adding or reordering a country means editing both
	 * arrays at the same position.
	 */
	public static final int[] nationFlagImg = { R.drawable.nf_alg,
			R.drawable.nf_arg, R.drawable.nf_aus, R.drawable.nf_bra,
			R.drawable.nf_cha, R.drawable.nf_chi, R.drawable.nf_civ,
			R.drawable.nf_cmr, R.drawable.nf_den, R.drawable.nf_eng,
			R.drawable.nf_esp, R.drawable.nf_fra, R.drawable.nf_ger,
			R.drawable.nf_gha, R.drawable.nf_gre, R.drawable.nf_hon,
			R.drawable.nf_ita, R.drawable.nf_jpn, R.drawable.nf_kor,
			R.drawable.nf_mex, R.drawable.nf_ned, R.drawable.nf_nga,
			R.drawable.nf_nzl, R.drawable.nf_par, R.drawable.nf_por,
			R.drawable.nf_prk, R.drawable.nf_rsa, R.drawable.nf_srb,
			R.drawable.nf_sui, R.drawable.nf_svk, R.drawable.nf_svn,
			R.drawable.nf_twn, R.drawable.nf_uru, R.drawable.nf_usa };

	public static final int[] nationShort = { R.string.world_nf_alg,
			R.string.world_nf_arg, R.string.world_nf_aus, R.string.world_nf_bra,
			R.string.world_nf_cha, R.string.world_nf_chi, R.string.world_nf_civ,
			R.string.world_nf_cmr, R.string.world_nf_den, R.string.world_nf_eng,
			R.string.world_nf_esp, R.string.world_nf_fra, R.string.world_nf_ger,
			R.string.world_nf_gha, R.string.world_nf_gre, R.string.world_nf_hon,
			R.string.world_nf_ita, R.string.world_nf_jpn, R.string.world_nf_kor,
			R.string.world_nf_mex, R.string.world_nf_ned, R.string.world_nf_nga,
			R.string.world_nf_nzl, R.string.world_nf_par, R.string.world_nf_por,
			R.string.world_nf_prk, R.string.world_nf_rsa, R.string.world_nf_srb,
			R.string.world_nf_sui, R.string.world_nf_svk, R.string.world_nf_svn,
			R.string.world_nf_twn, R.string.world_nf_uru, R.string.world_nf_usa };

	public static final String PREF_KEY_PROGRESS_STATE = "progress_state";
	public static final String PREF_KEY_MISSION_STATE = "mission_state";
	public static final String PREF_KEY_MISSION_STATE_LOCK = "mission_state_lock";
	public static final String PREF_KEY_MISSION_SCORE = "mission_score";

	public static final String PREF_KEY_PROGRESS = "progress";
	public static final String PREF_KEY_MONEY = "money";
	public static final String PREF_KEY_ITEMS = "items";

	public static final String PREF_KEY_RATINGSTATE = "setting_ratingstate";
	public static final String PREF_KEY_EARSEGAME = "setting_erasegame";
	public static final String PREF_KEY_SOUND = "setting_sound";
	public static final String PREF_KEY_SOUND_VOLUME = "setting_soundvolume";
	public static final String PREF_KEY_VIBRATOR = "setting_vibrator";
	public static final String PREF_KEY_PLAYTIME = "setting_playtime";

	/**
	 * These strings are the keys themselves, so renaming one, or correcting a spelling such as
	 * curren_point, leaves values saved under the old key unreachable.
	 */
	public static final String PREF_KEY_CURRENT_SELECT_POINT = "curren_point";
	public static final String PREF_KEY_CHALLENGE_CURRENT_SELECT_POINT = "challenge_curren_point";

	// mode
	public static final int MODE_KID = 0;
	/**
	 * All four *_SEC values are 20000. The *_DURATION values below drop by 5 for each harder mode,
	 * from 65 for kid to 50 for challenge.
	 */
	public static final long MODE_KID_SEC = 20000;
	public static final int MODE_NORMAL = 1;
	public static final long MODE_NORMAL_SEC = 20000;
	public static final int MODE_ADV = 2;
	public static final long MODE_ADV_SEC = 20000;
	public static final int MODE_TIME = 3;
	public static final long MODE_CHALLENGE_SEC = 20000;
	/**
	 * Mode numbers sit in bands: 0 to 3 for the basic modes, 10 to 18 for adventure, 50 to 55 for
	 * challenge, 70 to 75 for mission and 90 for world cup. Subtracting a band's first value gives
	 * the stage index, for example MODE_ADV_3 - MODE_ADV_0 = 3.
	 */
	public static final int MODE_CHALLENGE_0 = 50;
	public static final int MODE_CHALLENGE_1 = 51;
	public static final int MODE_CHALLENGE_2 = 52;
	public static final int MODE_CHALLENGE_3 = 53;
	public static final int MODE_CHALLENGE_4 = 54;
	public static final int MODE_CHALLENGE_5 = 55;
	public static final long MODE_KID_DURATION = 65;
	public static final long MODE_NORMAL_DURATION = 60;
	public static final long MODE_ADV_DURATION = 55;
	public static final long MODE_CHALLENGE_DURATION = 50;

	public static final int MODE_ADV_0 = 10;
	public static final int MODE_ADV_1 = 11;
	public static final int MODE_ADV_2 = 12;
	public static final int MODE_ADV_3 = 13;
	public static final int MODE_ADV_4 = 14;
	public static final int MODE_ADV_5 = 15;
	public static final int MODE_ADV_6 = 16;
	public static final int MODE_ADV_7 = 17;
	public static final int MODE_ADV_8 = 18;

	public static final int MODE_MISSION_0 = 70;
	public static final int MODE_MISSION_1 = 71;
	public static final int MODE_MISSION_2 = 72;
	public static final int MODE_MISSION_3 = 73;
	public static final int MODE_MISSION_4 = 74;
	public static final int MODE_MISSION_5 = 75;

	public static final int MODE_WORLDCUP_0 = 90;
	/**
	 * Rule values share integers with mode numbers. MODE_ADV_RULE_0 and MODE_MISSION_0 are both
	 * 70, and MODE_ADV_RULE_1 equals MODE_CHALLENGE_0 at 50, so never test a rule value against a
	 * mode constant. The nine adventure rules line up by suffix with MODE_ADV_0 to 8 and the six
	 * mission rules with MODE_MISSION_0 to 5. Neither list is monotonic: rule 6 is 100, after rule
	 * 5's 170.
	 */
	public static final int MODE_ADV_RULE_0 = 70;
	public static final int MODE_ADV_RULE_1 = 50;
	public static final int MODE_ADV_RULE_2 = 100;
	public static final int MODE_ADV_RULE_3 = 110;
	public static final int MODE_ADV_RULE_4 = 130;
	public static final int MODE_ADV_RULE_5 = 170;
	public static final int MODE_ADV_RULE_6 = 100;
	public static final int MODE_ADV_RULE_7 = 220;
	public static final int MODE_ADV_RULE_8 = 450;
	public static final int MODE_MISSION_RULE_0 = 120;
	public static final int MODE_MISSION_RULE_1 = 100;
	public static final int MODE_MISSION_RULE_2 = 80;
	public static final int MODE_MISSION_RULE_3 = 80;
	public static final int MODE_MISSION_RULE_4 = 90;
	public static final int MODE_MISSION_RULE_5 = 100;
	public static final String ADV_KEY_PLAYBG = "bg";
	public static final String ADV_KEY_PROTAGONIST = "protagonist";
	public static final String ADV_KEY_SUBORDINATE = "subordinate";
	public static final String ADV_KEY_CREATE_BIGMAP = "create";
	public static final String ADV_KEY_RULE = "rule";
	public static final String ADV_KEY_CURRENT_SELECT_PROGRESS = "current_progress";
	/**
	 * ADV_NEW and ADV_LEVEL_0 are both 0, so the two cannot be told apart by value.
	 */
	public static final int ADV_NEW = 0;
	public static final int ADV_LEVEL_0 = 0;
	public static final int ADV_LEVEL_1 = 1;
	public static final int ADV_LEVEL_2 = 2;
	public static final int ADV_LEVEL_3 = 3;
	public static final int ADV_LEVEL_4 = 4;
	public static final int ADV_LEVEL_5 = 5;
	public static final int ADV_LEVEL_6 = 6;
	public static final int ADV_LEVEL_7 = 7;
	public static final int ADV_LEVEL_8 = 8;
	public static final int ADV_LEVEL_9 = 9;
	public static final int ADV_LEVEL_10 = 10;
	public static final int ADV_LEVEL_11 = 11;
	public static final int ADV_LEVEL_12 = 12;
	/**
	 * The nine adventure counts, LEVEL0 to LEVEL8, line up by suffix with the nine adventure
	 * modes. The challenge count is 0.
	 */
	public static final int BALL_COUNT_KID = 30;
	public static final int BALL_COUNT_NORMAL = 50;
	public static final int BALL_COUNT_ADV = 50;
	public static final int BALL_COUNT_ADV_LEVEL0 = 25;
	public static final int BALL_COUNT_ADV_LEVEL1 = 25;
	public static final int BALL_COUNT_ADV_LEVEL2 = 30;
	public static final int BALL_COUNT_ADV_LEVEL3 = 35;
	public static final int BALL_COUNT_ADV_LEVEL4 = 35;
	public static final int BALL_COUNT_ADV_LEVEL5 = 30;
	public static final int BALL_COUNT_ADV_LEVEL6 = 30;
	public static final int BALL_COUNT_ADV_LEVEL7 = 40;
	public static final int BALL_COUNT_ADV_LEVEL8 = 55;
	public static final int BALL_COUNT_CHALLENGE = 0;

	/**
	 * The total is 1500 times the marker time: 300000 / 200 = 1500.
	 */
	public static final int MARKER_TIME = 200;
	public static final int MARKER_TOTAL_TIME = 300000;

	/**
	 * Paths start at 1, so 0 is not a path value.
	 */
	public static final int PATH_NORMAL = 1;
	public static final int PATH_LEFT = 2;
	public static final int PATH_RIGHT = 3;

	public static final float HEADERMAN_SWING = 20;

	public static final int COUNT_DOWN_SEC_CHALLENGE0 = 30;
	public static final int COUNT_DOWN_SEC_CHALLENGE1 = 40;
	public static final int COUNT_DOWN_SEC_CHALLENGE2 = 50;

	public static final float OPPOSITE_X_PATH_NUMBER = 80;
	public static final float X_PATH_NUMBER = 30;

	/**
	 * IDs run from 100 to 117, with 103 taken by GAME_ID_PROGRESSBAR. They are listed out of
	 * numeric order: shoes, sea urchin and crab are 107, 105 and 106.
	 */
	public static final int BALL_ID_SOCCER = 100;
	public static final int BALL_ID_HAMMER = 101;
	public static final int BALL_ID_ALPACA = 102;
	public static final int BALL_ID_CORPSEWATER = 104;
	public static final int BALL_ID_KNIFE = 108;
	public static final int BALL_ID_SAND = 109;
	public static final int BALL_ID_BULLET = 110;
	public static final int BALL_ID_SHIT = 111;
	public static final int BALL_ID_GHOST = 112;
	public static final int BALL_ID_GOLD = 113;
	public static final int BALL_ID_SUN = 114;
	public static final int BALL_ID_FIRE = 115;
	public static final int BALL_ID_RANDROID = 116;
	public static final int BALL_ID_BANDROID = 117;
	public static final int BALL_ID_SHOES = 107;
	public static final int BALL_ID_SEAURCHIN = 105;
	public static final int BALL_ID_CRAB = 106;

	/**
	 * Robot indexes cover 0 to 16 with no gap, so they fit a 17-element array. For soccer, hammer
	 * and alpaca the index is the ball ID minus 100; for the rest it is the ball ID minus 101. For
	 * example, knife is 108 - 101 = 7 and crab is 106 - 101 = 5.
	 */
	public static final int BALLROBOT_SOCCER = 0;
	public static final int BALLROBOT_HAMMER = 1;
	public static final int BALLROBOT_ALPACA = 2;
	public static final int BALLROBOT_CORPSEWATER = 3;
	public static final int BALLROBOT_KNIFE = 7;
	public static final int BALLROBOT_SAND = 8;
	public static final int BALLROBOT_BULLET = 9;
	public static final int BALLROBOT_SHIT = 10;
	public static final int BALLROBOT_GHOST = 11;
	public static final int BALLROBOT_GOLD = 12;
	public static final int BALLROBOT_SUN = 13;
	public static final int BALLROBOT_FIRE = 14;
	public static final int BALLROBOT_GANDROID = 15;
	public static final int BALLROBOT_BANDROID = 16;
	public static final int BALLROBOT_SHOES = 6;
	public static final int BALLROBOT_URCHIN = 4;
	public static final int BALLROBOT_CRAB = 5;

	public static final float NORMAL_DEGREES = 0;

	/**
	 * UNKNOWN is 0, which is also the default value of an uninitialized int field.
	 */
	public static final int TATTOO = 1;
	public static final int G1 = 2;
	public static final int NEXUS = 3;
	public static final int UNKNOWN = 0;
	public static final int DROID = 4;

	/**
	 * The standard HTTP request header that lists accepted content codings such as gzip.
	 */
	public static final String HTTP_ACCEPT_ENCODING = "Accept-Encoding";
	public static final String RESPONSE_BODY = "source";
	/**
	 * An ISO 639 language code, the form java.util.Locale.getLanguage() returns for Chinese
	 * locales.
	 */
	public static final String LOCALE_CHINESE = "zh";
	public static final long TEXT_SPEED_SLOW = 60;

	public static final int BALL_HAMMER_SCORE = -3;
	public static final int BALL_ALPACA_SCORE = -5;
	public static final int BALL_CORPSEWATER_SCORE = -5;

	/**
	 * Despite the shared ALPACA prefix, each suffix names a different ball. All values are
	 * negative, from -1 for gold to -15 for bandroid.
	 */
	public static final int BALL_ALPACA_URCHIN = -3;
	public static final int BALL_ALPACA_CRAB = -5;
	public static final int BALL_ALPACA_SHOES = -3;
	public static final int BALL_ALPACA_KNIFE = -6;
	public static final int BALL_ALPACA_SAND = -5;
	public static final int BALL_ALPACA_BULLET = -7;
	public static final int BALL_ALPACA_SHIT = -10;
	public static final int BALL_ALPACA_GHOST = -10;
	public static final int BALL_ALPACA_GOLD = -1;
	public static final int BALL_ALPACA_SUN = -12;
	public static final int BALL_ALPACA_FIRE = -8;
	public static final int BALL_ALPACA_GANDROID = -7;
	public static final int BALL_ALPACA_BANDROID = -15;

	public static final int BALL_CORPSEWATER_COUNT = 4;
	public static final int BALL_GOLD_COUNT = 1;

	// ////////////////Nexus One/////////////////
	public static final String DEVICE_NEXUS_ONE = "passion";
	public static final String MODEL_NEXUS_ONE = "Nexus One";

	/**
	 * Widths descend 854, 800 and 480, while DEVICE_SCREEN_LARGE, NORMAL and SMALL are 1, 2 and 3.
	 * NEXUSONE_SCREEN_WIDTH repeats the normal width of 800.
	 */
	public static final int DEVICE_LARGE_WIDTH = 854;
	public static final int DEVICE_NORMAL_WIDTH = 800;
	public static final int DEVICE_SMALL_WIDTH = 480;

	public static final int SCREEN_HEIGHT_LARGE_SIZE = 480;
	public static final int SCREEN_HEIGHT_NORMAL_SIZE = 320;

	public static final int NEXUSONE_SCREEN_WIDTH = 800;

	public static final int DEVICE_SCREEN_LARGE = 1;
	public static final int DEVICE_SCREEN_NORMAL = 2;
	public static final int DEVICE_SCREEN_SMALL = 3;

	public static final int GAME_ID_PROGRESSBAR = 103;

	public static final int GAME_STATE_START = 3;
	/**
	 * Removal states 8 to 21 equal the robot index plus 5, for example knife 7 + 5 = 12 and
	 * bandroid 16 + 5 = 21. Soccer, hammer and alpaca take 22 to 24 instead, and GAME_STATE_START,
	 * at 3, sits below the whole band.
	 */
	public static final int BALL_STATE_REMOVE_SOCCER = 22;
	public static final int BALL_STATE_REMOVE_HAMMER = 23;
	public static final int BALL_STATE_REMOVE_ALPACA = 24;
	public static final int BALL_STATE_REMOVE_CORPSEWATER = 8;
	public static final int BALL_STATE_REMOVE_SEAURCHIN = 9;
	public static final int BALL_STATE_REMOVE_CRAB = 10;
	public static final int BALL_STATE_REMOVE_SHOES = 11;
	public static final int BALL_STATE_REMOVE_KNIFE = 12;
	public static final int BALL_STATE_REMOVE_SAND = 13;
	public static final int BALL_STATE_REMOVE_BULLET = 14;
	public static final int BALL_STATE_REMOVE_SHIT = 15;
	public static final int BALL_STATE_REMOVE_GHOST = 16;
	public static final int BALL_STATE_REMOVE_GOLD = 17;
	public static final int BALL_STATE_REMOVE_SUN = 18;
	public static final int BALL_STATE_REMOVE_FIRE = 19;
	public static final int BALL_STATE_REMOVE_GANDROID = 20;
	public static final int BALL_STATE_REMOVE_BANDROID = 21;

	public static final float BALL_SCALE_INIT_RATE = 0.125f;
	public static final float BALL_SCALE_RATE = 0.065f;
	
	/**
	 * The challenge-data codes reverse the order of the others, with success at 22 and fail at 21.
	 * Both values also belong to BALL_STATE_REMOVE_SOCCER and BALL_STATE_REMOVE_BANDROID, so
	 * compare them only with other NET_ codes.
	 */
	public static final int NET_UPLOAD_SUCCESS = 4;
	public static final int NET_UPLOAD_FAIL = 5;
	public static final int NET_GETBILLBOARD_SUCCESS = 6;
	public static final int NET_GETBILLBOARD_FAIL = 7;
	public static final int NET_GET_CHALLENGEDATA_SUCCESS = 22;
	public static final int NET_GET_CHALLENGEDATA_FAIL = 21;

	public static final String AD_CLIENT_ID = "ca-mb-app-pub-0000000000000000";
	public static final String AD_COMPANY_NAME = "SampleStudio";
	public static final String AD_APP_NAME = "Header Lite";
	public static final String AD_KEYWORD = "soccer";

	/**
	 * Hex colour strings in the #RRGGBB form that android.graphics.Color.parseColor accepts.
	 */
	public static final String BILLBOARD_COLOR_1 = "#99cc33";
	public static final String BILLBOARD_COLOR_2 = "#000000";

	/**
	 * Not a compile-time constant: the value is fetched once, when HeaderConsts is initialized,
	 * and then frozen. Reading a literal constant does not initialize the class, but reading this
	 * field or any array does, so GameParameterBean must hold its final value by then. Later
	 * changes to it are not seen here.
	 */
	public static final float REAL_NUMBER = GameParameterBean.getInstance()
			.getyPointRealNumber();

	public static final float NORMAL_Y_POINT_REALNUMBER = 12.5f;
	public static final float LARGE_Y_POINT_REALNUMBER = 15f;

	/**
	 * These opposite-side numbers, 1 and 2, are separate from PATH_LEFT and PATH_RIGHT, which are
	 * 2 and 3, so the same side has different values in the two sets and they must not be mixed.
	 */
	public static final int OPPOSITE_PATH_LEFT = 1;
	public static final int OPPOSITE_PATH_RIGHT = 2;

	public static final float OPPOSITE_Y_LIMIT = 24f;

	public static final float SOCCER_REAL_NUMBER = 0.7f;
}
