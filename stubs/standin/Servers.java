// Starts the servers the app talks to, on loopback: the ISC REST stand-in, the UA web module and the gateway/backend stand-in.
package standin;

import com.garronia.pi6000.ua.UaApplication;

import standin.gateway.GatewayServer;
import standin.isc.IscServer;

/** Each server takes its settings from system properties (see README); the UA server also takes Spring arguments. */
public class Servers {

    public static void main(String[] args) throws Exception {
        IscServer.main(args);
        UaApplication.main(args);
        GatewayServer.main(args);
    }
}
