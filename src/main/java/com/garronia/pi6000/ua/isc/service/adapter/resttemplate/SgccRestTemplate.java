/*
 * Extends Spring's RestTemplate so that each POST helper shown prepends a base address to the path
 * it receives and then delegates to the parent. getRestUrl reads the platform property
 * px.ua.iscAdapterUrl on every call and falls back to the restUrl field only when that property is
 * null or empty, so the base can change between requests without rebuilding the template.
 */
package com.garronia.pi6000.ua.isc.service.adapter.resttemplate;

import com.garronia.pi6000.framework.platform.Platform;
import com.garronia.pi6000.framework.util.StringUtil;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.springframework.http.ResponseEntity;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

public class SgccRestTemplate extends RestTemplate {

    /**
     * Fallback base address, used only when the platform property is null or empty.
     */
    private String restUrl;

    public SgccRestTemplate(){
        // JSON text bodies go out as UTF-8 (the default String converter writes ISO-8859-1, turning Chinese into '?')
        getMessageConverters().add(0, new StringHttpMessageConverter(StandardCharsets.UTF_8));
    }

    /**
     * Unlike the no-argument constructor, this one does not insert the UTF-8 string converter, so
     * String bodies use the parent's default converters.
     */
    public SgccRestTemplate(ClientHttpRequestFactory requestFactory) {
        super(requestFactory);
    }

    @Override
    public <T> ResponseEntity<T> postForEntity(String url, Object request,
            Class<T> responseType, Map<String, ?> uriVariables)
            throws RestClientException {
        // The url must be a path relative to the base: with base B and url /org/list the request
        // goes to B/org/list. The super call runs the parent's method directly rather than this
        // class's override, so the prefix is added only once.
        return super.postForEntity(getRestUrl() + url, request, responseType, uriVariables);
    }

    @Override
    public <T> ResponseEntity<T> postForEntity(String url, Object request,
            Class<T> responseType, Object... uriVariables)
            throws RestClientException {
        return super.postForEntity(getRestUrl() + url, request, responseType, uriVariables);
    }

    public <T> ResponseEntity<T> postForEntity(URI uri, Object request,
            Class<T> responseType) throws RestClientException {
        // The URI's text is appended to the base and sent through the parent's String overload, so
        // an absolute URI would also end up after the base.
        return super.postForEntity(getRestUrl() + uri, request, responseType);
    }

    @Override
    public URI postForLocation(String url, Object request,
                               Map<String, ?> uriVariables) throws RestClientException {
        return super.postForLocation(getRestUrl() + url, request, uriVariables);
    }

    @Override
    public URI postForLocation(String url, Object request,
                               Object... uriVariables) throws RestClientException {
        return super.postForLocation(getRestUrl() + url, request, uriVariables);
    }

    public URI postForLocation(URI uri, Object request)
            throws RestClientException {
        return super.postForLocation(getRestUrl() + uri, request);
    }

    @Override
    public <T> T postForObject(String url, Object request, Class<T> responseType,
                               Map<String, ?> uriVariables) throws RestClientException {
        return super.postForObject(getRestUrl() + url, request, responseType, uriVariables);
    }

    @Override
    public <T> T postForObject(String url, Object request, Class<T> responseType,
                               Object... uriVariables) throws RestClientException {
        // Unlike the other overloads, any exception is printed and swallowed, so callers receive
        // null instead of a RestClientException and must check for it.
        T t = null;
        try {
            t = super.postForObject(getRestUrl() + url, request, responseType, uriVariables);
        } catch (Exception e) {
           e.printStackTrace();
        }

        return t;
    }

    public <T> T postForObject(URI uri, Object request, Class<T> responseType)
            throws RestClientException {
        return super.postForObject(getRestUrl() + uri, request, responseType);
    }

    public String getRestUrl() {
        String urlString = Platform.getProperty("px.ua.iscAdapterUrl");
        if (StringUtil.isNullOrEmpty(urlString)) {
            urlString = restUrl;
        }

        return urlString;
    }

    public void setRestUrl(String restUrl) {
        this.restUrl = restUrl;
    }
}
