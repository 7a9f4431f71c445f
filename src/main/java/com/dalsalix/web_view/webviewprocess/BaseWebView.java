/*
 * A WebView subclass that lets page JavaScript send named commands to the native command
 * dispatcher and hands the results back to the page. Page calls arrive as a command name plus a
 * JSON parameter string, which go to executeCommand. Results come back through handleCallback,
 * which runs only when the current page's host is in the allowed list. It merges the URL's query
 * parameters, the response fields and the URL fragment into one map, then calls the named
 * JavaScript function with that map as a JSON string.
 */
package com.dalsalix.web_view.webviewprocess;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.dalsalix.base.utils.Logger;
import com.dalsalix.web_view.WebViewCallBack;
import com.dalsalix.web_view.bean.JsParam;
import com.dalsalix.web_view.webviewprocess.settings.WebViewDefaultSettings;
import com.dalsalix.web_view.webviewprocess.webchromeclient.XiangxueWebChromeClient;
import com.dalsalix.web_view.webviewprocess.webviewclient.XiangxueWebViewClient;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class BaseWebView extends WebView {

    public static final String TAG = "BaseWebView";
    /** 只有商城自己的H5页面能收到命令的回调（如登录返回的token） */
    private static final List<String> SHOP_H5_HOSTS = Arrays.asList("h5.shop.example", "h5.mall.example");

    public BaseWebView(Context context) {
        super(context);
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Every constructor ends here. The same object is registered under two JavaScript names, so
     * pages can call the annotated methods through either window.xiangxuewebview or
     * window.android.
     */
    public void init(){
        WebViewProcessCommandDispatcher.getInstance().initAidlConnection();
        WebViewDefaultSettings.getInstance().setSettings(this);
        addJavascriptInterface(this,"xiangxuewebview");
        addJavascriptInterface(this,"android");
    }


    /**
     * Call this after construction so page-load and chrome events reach the callback. Calling it
     * again replaces both clients.
     */
    public void registerWebViewCallBack(WebViewCallBack webViewCallBack){
        setWebViewClient(new XiangxueWebViewClient(webViewCallBack,getContext()));
        setWebChromeClient(new XiangxueWebChromeClient(webViewCallBack,getContext()));
    }

    /**
     * Expects JSON with "name" and "param". The param is serialized back to a string, so
     * '{"name":"login","param":{"a":1}}' becomes executeCommand("login", "{\"a\":1}", this). Empty
     * input is ignored.
     */
    @JavascriptInterface
    public void takeNativeAction(final String jsParam){
        Log.i(TAG,"takeNativeAction--->jsParam="+jsParam);

        if(!TextUtils.isEmpty(jsParam)){
            JsParam jsParamObj = new Gson().fromJson(jsParam,JsParam.class);
            if(jsParamObj!=null){
                WebViewProcessCommandDispatcher.getInstance().executeCommand(jsParamObj.name,new Gson().toJson(jsParamObj.param),this);
            }
        }
    }

    /**
     * This is separate from View.post(Runnable), which handleCallback uses. For example, cmd
     * "ToLogin" with json '{"u":"x"}' gives command "login" with params {"u":"x","cmd":"ToLogin"}.
     * Any other cmd maps to "post". An empty json gives just {"cmd":cmd}.
     */
    @JavascriptInterface
    public void post(final String cmd,String json){
        Log.i(TAG,"post--->cmd="+cmd+";json=="+json);
        JsParam jsParamObj=new JsParam();
        jsParamObj.name=cmd.equals("ToLogin")?"login":"post";
        JsonObject jsonObject;
        if(TextUtils.isEmpty(json)){
            jsonObject=new JsonObject();
        }else{
            jsonObject= JsonParser.parseString(json).getAsJsonObject();
        }
        // Added after parsing, so it overwrites any "cmd" field already present in the json.
        jsonObject.addProperty("cmd",cmd);
        jsParamObj.param=jsonObject;

        //执行
        WebViewProcessCommandDispatcher.getInstance().executeCommand(jsParamObj.name,new Gson().toJson(jsParamObj.param),this);

    }

    /**
     * Returns early when either argument is empty. The rest runs in a Runnable posted to the view,
     * so getUrl and loadUrl are called on the UI thread.
     */
    public void handleCallback(final String callbackname,final String response){
        Log.i(TAG,"handleCallback--->callbackname="+callbackname+";response=="+response);
        if(TextUtils.isEmpty(callbackname)||TextUtils.isEmpty(response)){
            return ;
        }
        post(new Runnable() {
            @Override
            public void run() {
                String url=getUrl();
                Logger.e(TAG,"handleCallback,url--->"+url);
                // String.valueOf turns a null host into "null", which is not in the list, so pages
                // without a host get no callback.
                if (!SHOP_H5_HOSTS.contains(String.valueOf(Uri.parse(url).getHost()).toLowerCase(Locale.ROOT))) {
                    return;
                }
                Map urlParamsMapFromUrl=urlSplit(url);
                Set set=urlParamsMapFromUrl.entrySet();
                // This loop only logs; the map is filled by urlSplit.
                Iterator it=set.iterator();
                while (it.hasNext()){
                    Map.Entry entry= (Map.Entry) it.next();
                    Logger.e(TAG,"handleCallback,url地址带的值--->key="+entry.getKey().toString()+":value="+entry.getValue().toString());
                }

                Gson gson = new Gson();
                //获取response转换map，并且把与url的参数合并
                Map<String,String> mapResponse=gson.fromJson(response, new TypeToken<HashMap<String, String>>(){}.getType());
                Iterator it2=mapResponse.entrySet().iterator();
                while (it2.hasNext()){
                    Map.Entry entry= (Map.Entry) it2.next();
                    String key=(String)entry.getKey();
                    String value=(String)entry.getValue();
                    Logger.e(TAG,"handleCallback,Android回调值responseMap--->key="+key+":value="+value);
                    urlParamsMapFromUrl.put(key,value);
                }

                //把url的ref部分也放在map中
                URL urlObj = null;
                try {
                    urlObj = new URL(url);
                    // This takes the fragment and drops anything after its first '?'. For example,
                    // "#/pay?x=1" stores urlRef "/pay".
                    String protocol=urlObj.getRef();
                    if (protocol != null) {
                        if (protocol.contains("?"))
                            protocol = protocol.split("\\?")[0];
                        urlParamsMapFromUrl.put("urlRef",protocol);
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }finally {
                    // Because this is in finally, the callback still runs when the URL cannot be
                    // parsed. Callback "cb" with map {"token":"t"} produces
                    // javascript:cb('{"token":"t"}').
                    String jsCode="javascript:"+callbackname+"('"+gson.toJson(urlParamsMapFromUrl)+"')";
                    Logger.e(TAG,"handleCallback,jsCode--->"+jsCode);
                    loadUrl(jsCode);
                }

            }
        });

    }

    /**
     * 切割URL成Map
     *
     * @param URL
     * @return
     */
    public Map<String, String> urlSplit(String URL) {
        // Pairs without a value are dropped, and for duplicate keys the last one wins. "a=b=c"
        // keeps "b". For example, "x?a=1&b&c=2" gives {a=1, c=2}.
        Map<String, String> mapRequest = new HashMap<>();
        String strUrlParam = TruncateUrlPage(URL);
        if (strUrlParam == null) {
            return mapRequest;
        }
        String[] arrSplit = strUrlParam.split("[&]");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = strSplit.split("[=]");
            if (arrSplitEqual.length > 1) {
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);
            }
        }
        return mapRequest;
    }

    /**
     * 去掉URL中的路径，留下请求参数部分
     *
     * @param strURL url地址
     * @return url请求参数部分
     */
    private String TruncateUrlPage(String strURL) {
        // The loop keeps only the text after the last '?'. So "u?a=1#f?b=2" yields "b=2", and the
        // method returns null when there is no '?' or the trimmed URL is a single character.
        String strAllParam = null;
        strURL = strURL.trim();
        String[] arrSplit = strURL.split("[?]");
        if (strURL.length() > 1) {
            if (arrSplit.length > 1) {
                for (int i = 1; i < arrSplit.length; i++) {
                    strAllParam = arrSplit[i];
                }
            }
        }
        return strAllParam;
    }
}
