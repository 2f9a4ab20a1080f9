/*
 * Integer codes used across the SDK: zero and positive status codes, negative error codes grouped
 * by hundreds, capability id bit flags, capability states and activation methods. The manager's
 * methods and the asynchronous callbacks report outcomes with these codes. The manager itself
 * produces QXWZ_SDK_ERR_FAIL, QXWZ_SDK_ERR_INVALID_PARAM and QXWZ_SDK_ERR_NOT_INITED without
 * calling native code.
 */
package com.melvelia.sdk.core;

/**
 * 常量.
 */

public class Constants {
    /**
     * SDK 状态定义 开始.
     */
    public static final int QXWZ_SDK_STAT_OK = 0;
    /**
     * Status codes are zero or positive and error codes negative, so any value below zero means
     * failure; init relies on this when it stops at the first native setter returning less than
     * zero.
     */
    public static final int QXWZ_SDK_STAT_CAP_START_SUCC = 101;
    public static final int QXWZ_SDK_STAT_CAP_ACT_SUCC = 102;
    public static final int QXWZ_SDK_STAT_AUTH_SUCC = 201;
    public static final int QXWZ_SDK_STAT_DD_INTERVAL_SUCC = 901;
    public static final int QXWZ_SDK_STAT_UNKNOWN = 999;
    /**
     * SDK 状态定义 结束.
     */


    /**
     * SDK 错误定义开始.
     */
    public static final int QXWZ_SDK_ERR_FAIL = -1;
    /**
     * Codes -1 to -19 concern arguments, configuration and call order. The manager returns -1
     * itself when a synchronous call is interrupted or gets no worker result within 30 s. It
     * returns -2 for a null argument to activate, setCoordSys or getCoordSys.
     */
    public static final int QXWZ_SDK_ERR_INVALID_PARAM = -2;
    public static final int QXWZ_SDK_ERR_INVALID_CONFIG = -3;
    /**
     * auth, activate, setCoordSys, getCoordSys, start, stop, sendGga and cleanup return this
     * without any native call while the manager has no worker, that is before init creates it or
     * after a successful cleanup.
     */
    public static final int QXWZ_SDK_ERR_NOT_INITED = -4;
    public static final int QXWZ_SDK_ERR_NOT_AUTHED = -5;
    public static final int QXWZ_SDK_ERR_NOT_STARTED = -6;
    public static final int QXWZ_SDK_ERR_AUTHING = -7;
    public static final int QXWZ_SDK_ERR_STARTING = -8;
    public static final int QXWZ_SDK_ERR_ALREADY_INITED = -9;
    public static final int QXWZ_SDK_ERR_ALREADY_AUTHED = -10;
    public static final int QXWZ_SDK_ERR_ALREADY_STARTED = -11;
    public static final int QXWZ_SDK_ERR_GETTING_COORD_SYS = -12;
    public static final int QXWZ_SDK_ERR_SETTING_COORD_SYS = -13;
    public static final int QXWZ_SDK_ERR_QUERYING_EXEC_STRATEGY = -14;
    public static final int QXWZ_SDK_ERR_INVALID_SERV_CONF = -15;
    public static final int QXWZ_SDK_ERR_INVALID_OSS_CONF = -16;
    public static final int QXWZ_SDK_ERR_INVALID_BDS3_FMT_CONF = -17;
    public static final int QXWZ_SDK_ERR_INVALID_BROADCAST_INTERVAL = -18;
    public static final int QXWZ_SDK_ERR_ACTIVATING = -19;

    /**
     * From here the hundreds digit gives the area: -1xx network, -2xx capabilities and GGA checks,
     * -3xx account and auth, -4xx API calls, -5xx memory, storage, files and internal faults, -6xx
     * decoding, -7xx algorithms, -8xx strategy and DSK checks, -9xx the DD interval.
     */
    public static final int QXWZ_SDK_ERR_NETWORK_UNAVAILABLE = -101;
    public static final int QXWZ_SDK_ERR_GGA_OUT_OF_SERVICE_AREA = -201;
    public static final int QXWZ_SDK_ERR_INVALID_GGA = -202;
    public static final int QXWZ_SDK_ERR_CAP_START_FAIL = -203;
    public static final int QXWZ_SDK_ERR_CAP_GET_CONF_FAIL = -204;
    public static final int QXWZ_SDK_ERR_CAP_NOT_FOUND = -205;
    public static final int QXWZ_SDK_ERR_CAP_NOT_IN_SERVICE = -206;
    public static final int QXWZ_SDK_ERR_CAP_MANUAL_ACT_REQUIRED = -207;
    public static final int QXWZ_SDK_ERR_CAP_ACT_ON_TERM_REQUIRED = -208;
    public static final int QXWZ_SDK_ERR_CAP_ALREADY_ACTIVATED = -209;
    public static final int QXWZ_SDK_ERR_CAP_CANNOT_ACT_ON_TERM = -210;
    public static final int QXWZ_SDK_ERR_CAP_SYSTEM_ERROR = -211;
    public static final int QXWZ_SDK_ERR_CAP_NOT_INCLUDE = -212;
    public static final int QXWZ_SDK_ERR_CAP_PAUSE = -213;
    public static final int QXWZ_SDK_ERR_CAP_ACT_FAIL = -214;
    public static final int QXWZ_SDK_ERR_GGA_OUT_OF_CONTROL_AREA = -215;
    public static final int QXWZ_SDK_ERR_CAP_INACTIVE = -216;
    public static final int QXWZ_SDK_ERR_CAP_EXPIRED = -217;
    public static final int QXWZ_SDK_ERR_CAP_DISABLED = -218;

    public static final int QXWZ_SDK_ERR_AUTH_FAIL = -301;
    public static final int QXWZ_SDK_ERR_NO_AVAIL_ACC = -302;
    public static final int QXWZ_SDK_ERR_MANUAL_BIND_REQUIRED = -303;
    public static final int QXWZ_SDK_ERR_ACC_BEING_PROCESSED = -304;
    public static final int QXWZ_SDK_ERR_UNMATCH_DID_DSK = -305;
    public static final int QXWZ_SDK_ERR_DSK_NOT_EXIST = -306;
    public static final int QXWZ_SDK_ERR_ACC_NOT_BIND = -307;
    public static final int QXWZ_SDK_ERR_ACC_EXPIRED = -308;
    public static final int QXWZ_SDK_ERR_ACC_NOT_ENOUGH = -309;
    public static final int QXWZ_SDK_ERR_ACC_UNSUPPORT_OP = -310;
    public static final int QXWZ_SDK_ERR_INVAL_KEY = -311;
    public static final int QXWZ_SDK_ERR_ACC_INACTIVE = -312;
    public static final int QXWZ_SDK_ERR_ACC_DUPLICATED = -313;

    public static final int QXWZ_SDK_ERR_CALL_API_FAIL = -401;
    public static final int QXWZ_SDK_ERR_INVAL_API_RESP = -402;

    public static final int QXWZ_SDK_ERR_OUT_OF_MEMORY = -501;
    public static final int QXWZ_SDK_ERR_OUT_OF_STORAGE = -502;
    public static final int QXWZ_SDK_ERR_FILE_NOT_FOUND = -503;
    public static final int QXWZ_SDK_ERR_FILE_NO_ACCESS = -504;
    public static final int QXWZ_SDK_ERR_INTERNAL_ERROR = -505;
    public static final int QXWZ_SDK_ERR_SERV_FAULT = -506;

    public static final int QXWZ_SDK_ERR_DEC_INIT_FAIL = -601;
    public static final int QXWZ_SDK_ERR_DEC_INVALID_DATA = -602;
    public static final int QXWZ_SDK_ERR_DEC_DECODE_FAIL = -603;
    public static final int QXWZ_SDK_ERR_DEC_CRC_CHECK_FAIL = -604;
    public static final int QXWZ_SDK_ERR_DEC_DECRYPT_FAIL = -605;
    public static final int QXWZ_SDK_ERR_DEC_XOR_CHECK_FAIL = -606;
    public static final int QXWZ_SDK_ERR_DEC_INTERNAL_ERR = -607;
    public static final int QXWZ_SDK_ERR_ALG_INST_FAIL = -701;    //算法加载失败
    public static final int QXWZ_SDK_ERR_ALG_UNINST_FAIL = -702;  //算法卸载失败
    public static final int QXWZ_SDK_ERR_ALG_START_FAIL = -703;   //算法开启失败
    public static final int QXWZ_SDK_ERR_ALG_STOP_FAIL = -704;    //算法关闭失败
    public static final int QXWZ_SDK_ERR_ALG_DECRYPT_FAIL = -705;  //算法解密失败
    /**
     * -700 is listed after -705 but belongs to the same -7xx group.
     */
    public static final int QXWZ_SDK_ERR_DEC_UNKNOWN = -700;                 //未知行为

    public static final int QXWZ_SDK_ERR_DD_INTERVAL_TIMEOUT = -901;
    public static final int QXWZ_SDK_ERR_DD_INTERVAL_NOT_SUPPORT = -902;
    public static final int QXWZ_SDK_ERR_DD_INTERVAL_SET_FAIL = -903;
    public static final int QXWZ_SDK_ERR_DD_INTERVAL_OUT_OF_RANGE = -904;
    public static final int QXWZ_SDK_ERR_DD_INTERVAL_INTERNAL_ERR = -905;

    /**
     * The -8xx group follows -9xx, so look codes up by value, not by position in the file.
     */
    public static final int QXWZ_SDK_ERR_NO_STRATEGY_FOUND = -801;
    public static final int QXWZ_SDK_ERR_DSK_CHECK_FAIL = -802;

    public static final int QXWZ_SDK_ERR_UNKNOWN = -999;
    //SDK错误定义结束

    /**
     * sdk 各能力集定义，多个是可以通过"|"关联，例如:  QXWZ_SDK_CAP_ID_NOSR | QXWZ_SDK_CAP_ID_NSSR | QXWZ_SDK_CAP_ID_PDR
     * 有如下能力集供调用
     */
    public static final int QXWZ_SDK_CAP_ID_NOSR = 0x01;
    /**
     * Each id is a distinct bit, so the combination shown above, 0x01 | 0x02 | 0x08, equals 0x0B,
     * or 11, and one id is tested with "&": 11 & 0x08 is nonzero. All seven together give 0x7F,
     * 127. The manager's activate takes an int array of ids, while start and stop take one int.
     */
    public static final int QXWZ_SDK_CAP_ID_NSSR = 0x02;
    public static final int QXWZ_SDK_CAP_ID_LSSR = 0x04;
    public static final int QXWZ_SDK_CAP_ID_PDR = 0x08;
    public static final int QXWZ_SDK_CAP_ID_VDR = 0x10;
    public static final int QXWZ_SDK_CAP_ID_EPH = 0x20;
    public static final int QXWZ_SDK_CAP_ID_QXSUPL = 0x40;


    /**
     * 能力启动状态
     */
    public static final int QXWZ_SDK_CAP_STATE_INSERVICE = 0;
    /**
     * States are plain enumerated values, not bit flags, and are not contiguous: 0 to 3, then 9.
     */
    public static final int QXWZ_SDK_CAP_STATE_INACTIVE = 1;
    public static final int QXWZ_SDK_CAP_STATE_SUSPENDED = 2;
    public static final int QXWZ_SDK_CAP_STATE_EXPIRED = 3;
    public static final int QXWZ_SDK_CAP_STATE_DISABLED = 9;

    /**
     * 能力激活方式.
     */
    public static final int QXWZ_SDK_CAP_ACT_METHOD_AUTO = 0;
    public static final int QXWZ_SDK_CAP_ACT_METHOD_MANUAL = 1;
    public static final int QXWZ_SDK_CAP_ACT_METHOD_TERMINAL = 2;

}
