package com.elrotia.hlj.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.ixtefen.api.http.HttpClient;
import com.elrotia.hlj.prefs.UrlPrefs;
import com.sgcc.epri.iscp.ProxySocketImplFactory;
import com.sgcc.epri.iscp.ProxySocketImplFactoryCallback;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

public class IscpUtil implements ProxySocketImplFactoryCallback {
    /**
     * Overwritten by every IscpUtil construction, including later ones that skip factory
     * initialisation.
     */
    private static Context context;
    private static ProxySocketImplFactory mSocketFactory;

    /**
     * doInBackground only starts another thread and returns 0 at once, so onPostExecute always
     * receives 0 and never learns whether the connection succeeded.
     */
    private static class ConnectIscpTask extends AsyncTask<String, Void, Integer> {

        @Override
        protected Integer doInBackground(String... strings) {
            // 连接iscp
            IscpThread iscpThread = new IscpThread(mSocketFactory, strings[0], Integer.parseInt(strings[1]), context);
            Thread thread = new Thread(iscpThread);
            thread.start();
            return 0;
        }

        @Override
        protected void onPostExecute(Integer result) {
            if (result != 0) {
                // 连接iscp错误
            }
        }
    }

    public IscpUtil(Context context) {
        this.context = context;
        //获得渔网通iscp提供的单例对象
        if (null == mSocketFactory) {
            mSocketFactory = ProxySocketImplFactory.getInstance();
            //单例对象初始化
            mSocketFactory.init(context, null);
        }
    }

    //查询ISCP连接状态 2已连接 0未连接 -1没有网络
    public static int queryStatus() {
        // A connection that is still in progress (kConnecting) is reported as 0, the same as not
        // connected.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            if (mSocketFactory.getStatus() == ProxySocketImplFactory.kConnected) {
                return 2;
            } else {
                return 0;
            }
        } else {
            Toast.makeText(context, "没有网络", Toast.LENGTH_SHORT).show();
            return -1;
        }
    }
    //连接ISCP
    public static int iscpConnect() {
        // 连接iscp
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            // A new task is queued only from kNotConnected, so calling this while a connection is
            // in progress does not start a second attempt.
            if (mSocketFactory.getStatus() == ProxySocketImplFactory.kNotConnected) {
                // iscp未连接 0则立即执行连接iscp任务
                UrlPrefs urlPrefs = new UrlPrefs(context);
                String iscpIp = urlPrefs.getIscpIp();
                String iscpPort = urlPrefs.getIscpPort();
                // Returns 0 straight after queuing, before the connection exists; callers must
                // poll queryStatus or getStatus.
                new ConnectIscpTask().execute(
                        iscpIp,
                        iscpPort
                );
            } else {
                // iscp已连接或连接中 直接return
                return 0;
            }
        } else {
            Toast.makeText(context, "没有网络", Toast.LENGTH_SHORT).show();
            return -1;
        }
        return 0;
    }

    //启动isc插口接口 0标识连接成功
    public static int IscpQueryPort() {
        // 连接iscp
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {

            LoggerUtil.d("0(未连接)，1（连接中），2（已连接）:" + ProxySocketImplFactory.getInstance().getStatus());
            if (mSocketFactory.getStatus() == ProxySocketImplFactory.kConnected) {

                UrlPrefs urlPrefs = new UrlPrefs(context);
                String address = urlPrefs.getLocalIp();
                String portStr = urlPrefs.getLocalPort();
                // An empty stored port falls back to 6000 before it is parsed; a non-numeric value
                // would throw.
                if (TextUtils.isEmpty(portStr)) {
                    portStr = "6000";
                }
                //接口输入参数为：web服务的访问地址和端口, 返回值为映射本地端口号，-1失败
                int virtualPort = -1;
                try {
                    // An unknown host leaves virtualPort at -1, the same value the factory returns
                    // when it has no mapping.
                    virtualPort = mSocketFactory.queryLocalPort(InetAddress.getByName(address), Integer.parseInt(portStr));
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                }
                LoggerUtil.d("port-----------------------------:" + virtualPort);

                if (virtualPort != -1) {
                    HttpClient.setBaseUrl("http://127.0.0.1:" + virtualPort + "/pi6000-ua-web");
                    return 0;
                }
                // Return codes: 0 means the base URL was set, or a connection attempt was made or
                // skipped; -1 means no network; -2 means no port mapping; -3 means still
                // connecting.
                return -2;
            } else if (mSocketFactory.getStatus() == ProxySocketImplFactory.kConnecting) {
                // iscp连接中 正在连接return
                return -3;
            } else {
                // iscp未连接 0则立即执行连接iscp任务
                UrlPrefs urlPrefs = new UrlPrefs(context);
                String iscpIp = urlPrefs.getIscpIp();
                String iscpPort = urlPrefs.getIscpPort();

                // A connection is attempted only when both stored values are non-empty; either way
                // this path returns 0, so 0 does not by itself mean the base URL was set.
                if(!iscpIp.equals("")&&!iscpPort.equals("")){
                    iscpConnect();
                }
            }
        } else {
            return -1;//没有网络
        }
        return 0;
    }
    public static String IscpQueryURL(String url){

        if (url.contains(":")){
            if (url.contains("rmcp-service-app")){
                url =  url .substring(url.indexOf("rmcp-service-app"));
            }else  if (url.contains("rmcp-service-common")){
                url =  url .substring(url.indexOf("rmcp-service-common"));
            }
        }


        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            LoggerUtil.d("0(未连接)，1（连接中），2（已连接）:" + ProxySocketImplFactory.getInstance().getStatus());
            // When not connected, including while connecting, control falls through to return null
            // without starting a connection.
            if (mSocketFactory.getStatus() == ProxySocketImplFactory.kConnected) {

                UrlPrefs urlPrefs = new UrlPrefs(context);
                String address = urlPrefs.getLocalIp();
                String portStr = urlPrefs.getLocalPort();
                int virtualPort = -1;
                try {
                    virtualPort = mSocketFactory.queryLocalPort(InetAddress.getByName(address), Integer.parseInt(TextUtils.isEmpty(portStr) ? "6000" : portStr));
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                }
                LoggerUtil.d("port-----------------------------:" + virtualPort);
                if(virtualPort!=-1 ){
                    // Saves the mapped port under "PORTT" for other code to read.
                    SPUtil.put("PORTT",virtualPort);
                    return   "http://127.0.0.1:"+virtualPort+"/"+url;
                }else{
                    return null;
                }
            }
        } else {
            return null;
        }
        return null;
    }

    /**
     * Returns the mapped local port, or -1 when offline, when not connected, or when there is no
     * mapping.
     */
    public static int IscpQueryLocalPort() {
        // 连接iscp
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            LoggerUtil.d("0(未连接)，1（连接中），2（已连接）:" + ProxySocketImplFactory.getInstance().getStatus());
            if (mSocketFactory.getStatus() == ProxySocketImplFactory.kConnected) {

                UrlPrefs urlPrefs = new UrlPrefs(context);
                String address = urlPrefs.getLocalIp();
                String portStr = urlPrefs.getLocalPort();
                int virtualPort = -1;
                try {
                    virtualPort = mSocketFactory.queryLocalPort(InetAddress.getByName(address), Integer.parseInt(TextUtils.isEmpty(portStr) ? "6000" : portStr));
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                }
                LoggerUtil.d("port-----------------------------:" + virtualPort);
                if(virtualPort!=-1 ){
                    SPUtil.put("PORTT",virtualPort);
                    return   virtualPort;
                }
            }
        } else {
            return -1;//没有网络
        }
        return -1;
    }


    public static String getH5ip() {
        // 连接iscp
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {

            Log.d("lzh", "0(未连接)，1（连接中），2（已连接）:" + ProxySocketImplFactory.getInstance().getStatus());
            if (ProxySocketImplFactory.getInstance().getStatus() == ProxySocketImplFactory.kConnected) {
                int virtualPort = -1;
                try {
                    UrlPrefs urlPrefs = new UrlPrefs(context);
                    String address = urlPrefs.getLocalIp();
                    String portStr = urlPrefs.getLocalPort();
                    virtualPort = ProxySocketImplFactory.getInstance().queryLocalPort(InetAddress.getByName(address), Integer.parseInt(TextUtils.isEmpty(portStr) ? "6000" : portStr));
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                }
                Log.d("lzh", "port-----------------------------:" + virtualPort);
                if(virtualPort!=-1 ){
                    return   "http://127.0.0.1:"+virtualPort;
                }else{
                    return null;
                }
            } else if (ProxySocketImplFactory.getInstance().getStatus() == ProxySocketImplFactory.kConnecting) {
                // iscp连接中 正在连接return
                return null;
            }
        } else {
            return null;//没有网络
        }
        return null;
    }


    @Override
    public void onIscpStop() {

    }

    @Override
    public void onIscpLog(String s) {

    }
    /**
    *断开iscp连接
    *需在销毁应用时断开连接。
    */
   public static void disconnect(){
       // The null check allows this to be called even if no IscpUtil was ever constructed.
       if(mSocketFactory != null){
           mSocketFactory.disconnectIscpServer();
        }
    }

    //判断主机端口是否可连接
    public static boolean isHostConnectable(String hostName , int port ) {
        // No connect timeout is given, so this blocks until the OS gives up. The socket is closed
        // in finally whether or not the connect succeeded.
        Socket socket = new Socket();
        try {
            // An unresolvable host name makes connect throw an IOException, which is reported as
            // false.
            socket.connect( new InetSocketAddress(hostName, port));
        }
        catch (IOException e) {
            e.printStackTrace();
            return false ;
        }
        finally {
            try {
                socket.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    //判断主机是否可达
    public static boolean isHostReachable( String Addr ,  Integer timeOut )  {
        InetAddress byName = null;
        try {
            // timeOut is in milliseconds; any resolution or I/O failure returns false rather than
            // throwing.
            byName = InetAddress.getByName(Addr);
            return byName.isReachable( timeOut);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

}
