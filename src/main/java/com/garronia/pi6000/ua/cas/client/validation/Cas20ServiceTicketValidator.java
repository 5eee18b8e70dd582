/*
 * Validates a service ticket over HTTP and turns the XML answer into an Assertion, raising
 * TicketValidationException on every failure path. The URL is built from the prefix, then the
 * response is parsed with namespace awareness and searched for the failure, user and attributes
 * elements in that order. Connection failures and parse failures produce separate messages.
 */
package com.garronia.pi6000.ua.cas.client.validation;

import com.garronia.pi6000.ua.cas.client.authentication.AttributePrincipalImpl;
import com.garronia.pi6000.ua.cas.client.util.CommonUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 按CAS 2.0协议校验服务票据：请求 {CAS服务地址}/serviceValidate?ticket=..&service=..，
 * 由应答XML中的 cas:user 及 cas:attributes 构造凭证，cas:authenticationFailure 时校验失败。
 */
public class Cas20ServiceTicketValidator implements TicketValidator {

    private static final String CAS_NAMESPACE = "http://www.yale.edu/tp/cas";

    /** CAS服务地址，如 https://sso.example.com/cas */
    private final String casServerUrlPrefix;

    public Cas20ServiceTicketValidator(final String casServerUrlPrefix) {
        this.casServerUrlPrefix = casServerUrlPrefix;
    }

    public Assertion validate(final String ticket, final String service) throws TicketValidationException {
        // Both ticket and service are URL-encoded so characters such as "&" or "?" in the service
        // URL stay inside one parameter.
        String url = casServerUrlPrefix + "/serviceValidate?ticket=" + CommonUtils.urlEncode(ticket) + "&service="
                + CommonUtils.urlEncode(service);
        Document doc;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // The stream is closed by try-with-resources and the connection is released in finally
            // even when parsing fails.
            try (InputStream in = conn.getInputStream()) {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                // Needed for getElementsByTagNameNS below; a parser without namespace awareness
                // reports no namespace on elements and none of the lookups would match.
                factory.setNamespaceAware(true);
                doc = factory.newDocumentBuilder().parse(in);
            } finally {
                conn.disconnect();
            }
        } catch (IOException e) {
            throw new TicketValidationException("连接CAS服务校验票据出错", e);
        } catch (Exception e) {
            throw new TicketValidationException("CAS服务的应答无法解析", e);
        }
        // Checked before the user so an answer carrying a failure is never accepted.
        NodeList failure = doc.getElementsByTagNameNS(CAS_NAMESPACE, "authenticationFailure");
        if (failure.getLength() > 0) {
            // The exception message is the trimmed text of the first failure element.
            throw new TicketValidationException(failure.item(0).getTextContent().trim());
        }
        NodeList user = doc.getElementsByTagNameNS(CAS_NAMESPACE, "user");
        if (user.getLength() == 0) {
            throw new TicketValidationException("CAS服务的应答中没有用户");
        }
        Map<String, Object> attributes = new HashMap<String, Object>();
        // Only the first attributes element is read; each child element becomes an entry from
        // local name to trimmed text, a repeated name keeps the last value, and nested elements
        // collapse into one string.
        NodeList attrs = doc.getElementsByTagNameNS(CAS_NAMESPACE, "attributes");
        if (attrs.getLength() > 0) {
            for (Node n = attrs.item(0).getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) {
                    attributes.put(n.getLocalName(), n.getTextContent().trim());
                }
            }
        }
        // The user name is the trimmed text of the first user element.
        return new AssertionImpl(new AttributePrincipalImpl(user.item(0).getTextContent().trim(), attributes));
    }
}
