/*
 * Runs web commands as the binder-side implementation of IWebViewProcessToMainProcessInterface.
 * The singleton loads every Command found by ServiceLoader once, keyed by its name;
 * handleWebCommand looks the name up, flattens the JSON parameters into a string map and passes it
 * with the callback to the command.
 */
package com.dalsalix.web_view.mainprocess;

import com.dalsalix.web_view.ICallbackFromMainprocessToWebViewProcessInterface;
import com.dalsalix.web_view.IWebViewProcessToMainProcessInterface;
import com.dalsalix.web_view.command.Command;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

/**
 * 主进程一侧：按命令名找到 @AutoService(Command.class) 注册的命令并执行
 */
public class MainProcessCommandsManager extends IWebViewProcessToMainProcessInterface.Stub {

    /**
     * Volatile, paired with the double-checked lock in getInstance, so only one instance, and so
     * one ServiceLoader scan, is ever created.
     */
    private static volatile MainProcessCommandsManager sInstance;

    private final Map<String, Command> mCommands = new HashMap<>();

    private MainProcessCommandsManager() {
        for (Command command : ServiceLoader.load(Command.class)) {
            // When two commands share a name, the one loaded last wins.
            mCommands.put(command.name(), command);
        }
    }

    public static MainProcessCommandsManager getInstance() {
        if (sInstance == null) {
            synchronized (MainProcessCommandsManager.class) {
                if (sInstance == null) {
                    sInstance = new MainProcessCommandsManager();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void handleWebCommand(String commandName, String jsonParams, ICallbackFromMainprocessToWebViewProcessInterface callback) {
        Command command = mCommands.get(commandName);
        // Unknown names are ignored, and their callback is never invoked.
        if (command != null) {
            command.execute(toMap(jsonParams), callback);
        }
    }

    /** 参数转成 Map：字符串、数字、布尔取原文，对象和数组保留 JSON 文本 */
    private static Map<String, String> toMap(String jsonParams) {
        Map<String, String> map = new HashMap<>();
        // Malformed JSON makes parseString throw JsonSyntaxException, which reaches the caller of
        // handleWebCommand.
        JsonElement element = JsonParser.parseString(jsonParams);
        // A non-object value, such as an array, yields an empty map.
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                JsonElement value = entry.getValue();
                // {"id":5,"tags":["a"]} becomes id → "5" and tags → "[\"a\"]"; a JSON null is not
                // a primitive, so it becomes the text null.
                map.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
        return map;
    }
}
