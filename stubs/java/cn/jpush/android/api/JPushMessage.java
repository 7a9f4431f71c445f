// Stand-in for the JPush Android client (not served by the registry): result of a tag/alias/mobile-number operation (none are sent here).
package cn.jpush.android.api;

public class JPushMessage {
}
