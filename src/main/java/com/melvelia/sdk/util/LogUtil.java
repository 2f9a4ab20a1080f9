package com.melvelia.sdk.util;

import android.util.Log;

/**
 * Simple Custom Logger
 */
public class LogUtil {
    /**
     * Default tag used by every overload that takes no tag argument.
     */
    public static final String TAG = "qxwz-sdk";

    /**
     * Off by default, so v, d, i and w print nothing until setDebugable(true) is called.
     */
    private static boolean isDebug = false;

    // v/d/i/w logs are only printed once debugging is enabled here; once enabled it stays on
    public static void setDebugable(boolean debuggable){
        // OR-assignment means a later call with false never turns debugging back off.
        isDebug |= debuggable;
    }

    /**************************************************** VERBOSE ****************************************************/
    /**
     * verbose, priority-2, TAG: 'qxwz-sdk'
     * 
     * @param msg
     */
    public static void v(String msg) {
        v(TAG, msg);
    }

    /**
     * verbose, priority-2, TAG: 'qxwz-sdk'
     * 
     * @param msg
     * @param printLineNum
     */
    public static void v(String msg, boolean printLineNum) {
        v(TAG, msg, printLineNum);
    }

    /**
     * verbose, priority-2
     * 
     * @param tag
     * @param msg
     */
    public static void v(String tag, String msg) {
        v(tag, msg, false);
    }

    /**
     * verbose, priority-2
     * 
     * @param tag
     * @param msg
     * @param printLineNum
     */
    public static void v(String tag, String msg, boolean printLineNum) {
        // Verbose output depends on the debug flag; only e and wtf skip this check.
        if (!isDebug()) return;
        StringBuilder result = new StringBuilder();
        if (printLineNum) result.append(printLineNum());
        // Every message gets a trailing newline; with printLineNum the caller's location is
        // prefixed, e.g. "[Foo.java:12]hello\n".
        Log.v(tag, result.append(msg).append("\n").toString());
    }

    /**************************************************** DEBUG ****************************************************/
    /**
     * debug, priority-3, TAG: 'qxwz-sdk'
     * 
     * @param msg
     */
    public static void d(String msg) {
        d(TAG, msg);
    }

    /**
     * debug, priority-3, TAG: 'qxwz-sdk'
     * 
     * @param msg
     * @param printLineNum
     */
    public static void d(String msg, boolean printLineNum) {
        d(TAG, msg, printLineNum);
    }

    /**
     * debug, priority-3
     * 
     * @param tag
     * @param msg
     */
    public static void d(String tag, String msg) {
        d(tag, msg, false);
    }

    /**
     * debug, priority-3
     * 
     * @param tag
     * @param msg
     * @param printLineNum
     */
    public static void d(String tag, String msg, boolean printLineNum) {
        // Same debug gate as v; nothing is built or printed while it is off.
        if (!isDebug()) return;
        StringBuilder result = new StringBuilder();
        if (printLineNum) result.append(printLineNum());
        Log.d(tag, result.append(msg).append("\n").toString());
    }

    /**************************************************** INFO ****************************************************/
    /**
     * info, priority-4, TAG: 'qxwz-sdk'
     * 
     * @param msg
     */
    public static void i(String msg) {
        i(TAG, msg);
    }

    /**
     * info, priority-4, TAG: 'qxwz-sdk'
     * 
     * @param msg
     * @param printLineNum
     */
    public static void i(String msg, boolean printLineNum) {
        i(TAG, msg, printLineNum);
    }

    /**
     * info, priority-4
     * 
     * @param tag
     * @param msg
     */
    public static void i(String tag, String msg) {
        i(tag, msg, false);
    }

    /**
     * info, priority-4
     * 
     * @param tag
     * @param msg
     * @param printLineNum
     */
    public static void i(String tag, String msg, boolean printLineNum) {
        // Same debug gate as v.
        if (!isDebug()) return;
        StringBuilder result = new StringBuilder();
        if (printLineNum) result.append(printLineNum());
        Log.i(tag, result.append(msg).append("\n").toString());
    }

    /**************************************************** WARN ****************************************************/
    /**
     * warn, priority-5, TAG: 'qxwz-sdk'
     * 
     * @param msg
     */
    public static void w(String msg) {
        w(TAG, msg);
    }

    /**
     * warn, priority-5, TAG: 'qxwz-sdk'
     * 
     * @param msg
     * @param printLineNum
     */
    public static void w(String msg, boolean printLineNum) {
        w(TAG, msg, printLineNum);
    }

    /**
     * warn, priority-5
     * 
     * @param tag
     * @param msg
     */
    public static void w(String tag, String msg) {
        w(tag, msg, false);
    }

    /**
     * warn, priority-5
     * 
     * @param tag
     * @param msg
     * @param printLineNum
     */
    public static void w(String tag, String msg, boolean printLineNum) {
        // Same debug gate as v, so warnings are also silent until debugging is enabled.
        if (!isDebug()) return;
        StringBuilder result = new StringBuilder();
        if (printLineNum) result.append(printLineNum());
        Log.w(tag, result.append(msg).append("\n").toString());
    }

    /**************************************************** ERROR ****************************************************/
    /**
     * error, priority-6, TAG: 'qxwz-sdk'
     * 
     * @param msg
     */
    public static void e(String msg) {
        e(TAG, msg);
    }

    /**
     * error, priority-6, TAG: 'qxwz-sdk'
     * 
     * @param msg
     * @param printLineNum
     */
    public static void e(String msg, boolean printLineNum) {
        e(TAG, msg, printLineNum);
    }

    /**
     * error, priority-6
     * 
     * @param tag
     * @param msg
     */
    public static void e(String tag, String msg) {
        e(tag, msg, false);
    }

    /**
     * error, priority-6
     * 
     * @param tag
     * @param msg
     * @param printLineNum
     */
    public static void e(String tag, String msg, boolean printLineNum) {
        // No debug check: errors are printed whatever setDebugable received.
        StringBuilder result = new StringBuilder();
        if (printLineNum) result.append(printLineNum());
        Log.e(tag, result.append(msg).append("\n").toString());
    }

    /**************************************************** ASSERT ****************************************************/
    /**
     * assert, priority-7, TAG: 'qxwz-sdk'
     * 
     * @param msg
     */
    public static void wtf(String msg) {
        wtf(TAG, msg);
    }

    /**
     * assert, priority-7, TAG: 'qxwz-sdk'
     * 
     * @param msg
     * @param printLineNum
     */
    public static void wtf(String msg, boolean printLineNum) {
        wtf(TAG, msg, printLineNum);
    }

    /**
     * assert, priority-7
     * 
     * @param tag
     * @param msg
     */
    public static void wtf(String tag, String msg) {
        wtf(tag, msg, false);
    }

    /**
     * assert, priority-7
     * 
     * @param tag
     * @param msg
     * @param printLineNum
     */
    public static void wtf(String tag, String msg, boolean printLineNum) {
        // Printed regardless of the debug flag, at assert priority.
        StringBuilder result = new StringBuilder();
        if (printLineNum) result.append(printLineNum());
        Log.wtf(tag, result.append(msg).append("\n").toString());
    }

    /**
     * returns the file and line number of the first caller outside LogUtil, e.g. [ExcepitonTest.java:68]
     * 
     * @return
     */
    private static String printLineNum() {
        StringBuilder result = new StringBuilder();
        // A fresh Exception captures the current stack; its first frames are this method and the
        // LogUtil overloads that led here, which the loop skips.
        Exception e = new Exception();
        StackTraceElement[] stacks = e.getStackTrace();
        for (StackTraceElement stack : stacks) {
            // Matches by file name, so a frame from any file whose name contains "LogUtil" is
            // skipped, not only this class.
            if (stack.getFileName().contains("LogUtil")) continue;
            result.append("[").append(stack.getFileName()).append(":")
                    .append(stack.getLineNumber()).append("]");
            return result.toString();
        }
        // Reached only when every frame comes from LogUtil; the prefix is then empty.
        return result.toString();
    }

    /**
     * print the exception's callstack
     * 
     * @param e
     */
    public static void printExcepitonCallstacks(Exception e) {
        final String tag = TAG;
        // Printed at warn priority and independent of the debug flag.
        Log.w(tag, Log.getStackTraceString(e));
    }
    
    /**
     * print the call-stacks to identity which contexts call current context
     */
    public static void printCallStacks() {
        final String tag = TAG;
        // The Throwable exists only to capture the stack; its top frame is this method itself.
        Log.w(tag, Log.getStackTraceString(new Throwable()));
    }
    
    /**
     * print the call-stacks to identity which contexts call current context
     * 
     * @param tag
     */
    public static void printCallStacks(String tag) {
        // Same as printCallStacks() but under the caller's tag, still independent of the debug
        // flag.
        Log.w(tag, Log.getStackTraceString(new Throwable()));
    }

    private static boolean isDebug() {
        return isDebug;
    }
}
