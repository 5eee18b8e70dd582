/*
 * Converts the data held in a RestServerResult into lists, Paging objects or single objects with
 * Jackson, and offers small checks for paging and query arguments. Each converter first passes the
 * result through checkResult: the throwing variants stop with an Exception carrying the server
 * message when success is false, while the WithoutExcept variants only log that failure, still
 * attempt the conversion and return null when it fails. Every method builds its own ObjectMapper
 * carrying LongSerializer and TimestampSerializer, so no mapper state is shared between calls.
 * convertCacheValue turns a cached JSON string back into a RestServerResult that these converters
 * can take.
 */
package com.garronia.pi6000.ua.isc.service.adapter.utils;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.garronia.pi6000.ua.integrate.vo.Paging;
import com.garronia.pi6000.ua.isc.service.adapter.common.LongSerializer;
import com.garronia.pi6000.ua.isc.service.adapter.common.RestServerResult;
import com.garronia.pi6000.ua.isc.service.adapter.common.TimestampSerializer;

import java.io.IOException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class ConvertJson {

    private static final Logger logger = LoggerFactory.getLogger(ConvertJson.class);

    /**
     * Throws a plain Exception whose message is the result's message whenever success is false;
     * every converter calls this first.
     */
    public void checkResult(RestServerResult result) throws Exception {
        if (!result.getSuccess()) {
            throw new Exception(result.getMessage());
        }
    }

    /**
     * The result is used only for the success check; the returned mapper is a new instance with
     * the two custom serializers registered.
     */
    public ObjectMapper getObjectMapper(RestServerResult result) throws Exception {
        checkResult(result);

        ObjectMapper objectMapper = new ObjectMapper();
        SimpleModule simpleModule = new SimpleModule("JsonUtil", new Version(1, 0, 0, null));
        simpleModule.addSerializer(new LongSerializer());
        simpleModule.addSerializer(new TimestampSerializer());
        objectMapper.registerModule(simpleModule);
        return objectMapper;
    }

    public List<?> convertValue(RestServerResult result, TypeReference typeReference) throws Exception {
        checkResult(result);

        ObjectMapper objectMapper = new ObjectMapper();
        SimpleModule simpleModule = new SimpleModule("JsonUtil", new Version(1, 0, 0, null));
        simpleModule.addSerializer(new LongSerializer());
        simpleModule.addSerializer(new TimestampSerializer());
        objectMapper.registerModule(simpleModule);

        // convertValue writes the data out through the registered serializers and reads it back as
        // the requested type; the raw cast means the type must yield a List, otherwise a
        // ClassCastException is thrown.
        return (List) objectMapper.convertValue(result.getData(), typeReference);
    }

    /**
     * 将json串转换为对象例表
     *
     * @param result
     * @param typeReference
     * @return
     */
    public Object convertValueWithoutException(RestServerResult result, TypeReference typeReference) {
        // A failed check is only logged here, so conversion still runs on whatever data the failed
        // result holds.
        try {
            checkResult(result);
        } catch (Exception e) {
            logger.error("convertValueWithoutException method in ConvertJson error : redis may not contain " +
                    "the data which you need");
            logger.error(e.getMessage());
            e.printStackTrace();
        }

        Object actualObject = null;

        try {
            ObjectMapper objectMapper = new ObjectMapper();
            SimpleModule simpleModule = new SimpleModule("JsonUtil", new Version(1, 0, 0, null));
            simpleModule.addSerializer(new LongSerializer());
            simpleModule.addSerializer(new TimestampSerializer());
            objectMapper.registerModule(simpleModule);

            // String data is treated as JSON text and parsed straight into the target type; any
            // other data, such as maps already decoded, is converted directly. On any error the
            // method logs it and returns null.
            if (result.getData() instanceof String) {
                String jsonStr = (String) result.getData();
                actualObject = objectMapper.readValue(jsonStr, typeReference);
            } else {
                actualObject = objectMapper.convertValue(result.getData(), typeReference);
            }
        } catch (Exception e) {
            logger.error("convertValueWithoutException method in ConvertJson error : convert json to " +
                    "failed");
            logger.error(e.getMessage());
            e.printStackTrace();
        }

        return actualObject;
    }

    /**
     * 将json串转换为单个的对象
     *
     * @param result
     * @param typeReference
     * @return
     */
    public Object convertValuetoObjectWithoutExcept(RestServerResult result, TypeReference typeReference) {
        try {
            checkResult(result);
        } catch (Exception e) {
            logger.error("convertValuetoObjectWithoutExcept method in ConvertJson error : redis may not " +
                    "contain the data which you need");
            logger.error(e.getMessage());
            e.printStackTrace();
        }

        Object actualObject = null;
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            SimpleModule simpleModule = new SimpleModule("JsonUtil", new Version(1, 0, 0, null));
            simpleModule.addSerializer(new LongSerializer());
            simpleModule.addSerializer(new TimestampSerializer());
            objectMapper.registerModule(simpleModule);

            // String data is parsed as JSON text. Other data is converted as it is. If the
            // conversion fails, the catch runs and the method returns null.
            Object dataList;
            if (result.getData() instanceof String) {
                String listStr = (String) result.getData();
                dataList = objectMapper.readValue(listStr, Object.class);
            } else {
                dataList = result.getData();
            }
            actualObject = objectMapper.convertValue(dataList, typeReference);
        } catch (Exception e) {
            logger.error("convertValuetoObjectWithoutExcept method in ConvertJson class error : convert " +
                    "json to Object failed");
            logger.error(e.getMessage());
            e.printStackTrace();
        }

        return actualObject;
    }

    public Paging<List<?>> convertValueToPagingWithOutExcept(RestServerResult result, TypeReference typeReference) {
        try {
            checkResult(result);
        } catch (Exception e) {
            logger.warn("convertValueToPagingWithOutExcept method in ConvertJson class error :" +
                    " redis may not contain the data which you need");
            logger.error(e.getMessage());
            e.printStackTrace();
        }

        Paging<List<?>> paging = null;
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            SimpleModule simpleModule = new SimpleModule("JsonUtil", new Version(1, 0, 0, null));
            simpleModule.addSerializer(new LongSerializer());
            simpleModule.addSerializer(new TimestampSerializer());
            objectMapper.registerModule(simpleModule);

            // The data is read as in convertValuetoObjectWithoutExcept. On any failure
            // paging stays null.
            Object dataList = null;
            if (result.getData() instanceof String) {
                String listStr = (String) result.getData();
                dataList = objectMapper.readValue(listStr, Object.class);
            } else {
                dataList = result.getData();
            }

            // The raw cast requires the type reference to describe a Paging; a mismatch throws
            // ClassCastException, which the catch turns into a null return.
            paging = (Paging) objectMapper.convertValue(dataList, typeReference);
        } catch (Exception e) {
            logger.error("convertValueToPagingWithOutExcept method in ConvertJson class error : convert" +
                    " json to Paging<List<?>> failed");
            logger.error(e.getMessage());
            e.printStackTrace();
        }

        return paging;
    }

    public Paging<List<?>> convertValueToPaging(RestServerResult result, TypeReference typeReference) throws Exception {
        checkResult(result);

        ObjectMapper objectMapper = new ObjectMapper();

        SimpleModule simpleModule = new SimpleModule("JsonUtil", new Version(1, 0, 0, null));
        simpleModule.addSerializer(new LongSerializer());
        simpleModule.addSerializer(new TimestampSerializer());
        objectMapper.registerModule(simpleModule);

        // Unlike convertValueToPagingWithOutExcept, String data is not parsed as JSON text first,
        // so the data must already be in a form convertible to the target type.
        return (Paging) objectMapper.convertValue(result.getData(), typeReference);
    }

    public Object convertValuetoObject(RestServerResult result, TypeReference typeReference) throws Exception {
        checkResult(result);

        ObjectMapper objectMapper = new ObjectMapper();
        SimpleModule simpleModule = new SimpleModule("JsonUtil", new Version(1, 0, 0, null));
        simpleModule.addSerializer(new LongSerializer());
        simpleModule.addSerializer(new TimestampSerializer());
        objectMapper.registerModule(simpleModule);

        return objectMapper.convertValue(result.getData(), typeReference);
    }

    /**
     * Both arguments must be at least 1; pageSize is checked first, so (0, 0) fails with the
     * page-size message.
     */
    public void checkPageArgs(int pageSize, int pageNum) throws Exception {

        if (pageSize <= 0) {
            throw new Exception("分页大小不能小于等于0！");
        }
        if (pageNum <= 0) {
            throw new Exception("分页页码不能小于等于0！");
        }
    }

    /**
     * 校验组织Id和属性代码是否为空
     *
     * @param orgId
     * @param attrCode
     * @return 不同时为空 return true,全为空 IllegalArgumentException
     */
    public boolean isBlankOrgIdAndAttrCode(String orgId, String attrCode) {
        // Only null and the empty string count as blank; a single space does not. The method
        // returns true whenever it returns and throws IllegalArgumentException only when both
        // values are blank, so (null, "") throws while (null, "01") returns true.
        boolean flag1 = orgId == null || "".equals(orgId);
        boolean flag2 = attrCode == null || "".equals(attrCode);
        if (flag1 && flag2) {
            throw new IllegalArgumentException("业务组织Id和组织单位性质不能同时为空");
        }
        return true;
    }

    /**
     * Keeps, in input order, the entries whose whole text is relation_name or relation_code
     * followed by optional spaces and an optional asc or desc; all others are dropped. The result
     * always has two slots, unused ones holding "": {"id asc", "relation_code desc"} gives
     * {"relation_code desc", ""}. A third matching entry indexes past the array and throws
     * ArrayIndexOutOfBoundsException, and every element must be non-null.
     */
    public String[] changeOrderStr(String[] orderStr){
        String[] strs = {"",""};

        if(orderStr!=null&&orderStr.length>0){
            int i = 0;
            for (int j = 0; j < orderStr.length; j++) {
                if(orderStr[j].matches("relation_name[ ]{0,}asc")||orderStr[j].matches("relation_name[ ]{0,}")){
                    strs[i]=orderStr[j];
                    i++;
                }else if(orderStr[j].matches("relation_name[ ]{0,}desc")||orderStr[j].matches("relation_name[ ]{0,}")){
                    strs[i]=orderStr[j];
                    i++;
                }else if(orderStr[j].matches("relation_code[ ]{0,}asc")||orderStr[j].matches("relation_code[ ]{0,}")){
                    strs[i]=orderStr[j];
                    i++;
                }else if(orderStr[j].matches("relation_code[ ]{0,}desc")||orderStr[j].matches("relation_code[ ]{0,}")){
                    strs[i]=orderStr[j];
                    i++;
                }
            }
        }
        return strs;
    }


    /**
     * Parses a cached JSON string into a RestServerResult; on a parse, mapping or I/O error the
     * trace is printed and null is returned, so callers must check before passing it to
     * checkResult.
     */
    public RestServerResult convertCacheValue(String cacheValue,TypeReference typeReference) {
        RestServerResult restServerResult = null;

        ObjectMapper objectMapper = new ObjectMapper();
        SimpleModule simpleModule = new SimpleModule("JsonUtil", new Version(1, 0, 0, null));
        simpleModule.addSerializer(new LongSerializer());
        simpleModule.addSerializer(new TimestampSerializer());
        objectMapper.registerModule(simpleModule);

        try {
            restServerResult = objectMapper.readValue(cacheValue,RestServerResult.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return restServerResult;
    }


}
