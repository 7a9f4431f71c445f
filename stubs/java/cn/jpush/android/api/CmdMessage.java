// Stand-in for the JPush Android client (not served by the registry): result of a push-service command (none are sent here).
package cn.jpush.android.api;

public class CmdMessage {
}
