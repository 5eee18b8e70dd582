/*
 * Sends run-monitoring queries and log records to endpoints under /runMonitor. Each method puts
 * its arguments into a fresh map from the injected MapBuilder and builds a name string from the
 * app id and some of those arguments. It then passes the path, that name, the map and a
 * TypeReference to the inherited process method and returns its result. Arguments are not checked
 * and exceptions are not wrapped, so anything thrown by the builder or by process reaches the
 * caller through the declared throws Exception. start runs the four read queries one after
 * another.
 */
package com.garronia.pi6000.ua.isc.service.adapter.factory.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garronia.pi6000.ua.integrate.vo.User;
import com.garronia.pi6000.ua.isc.service.adapter.builder.MapBuilder;
import com.garronia.pi6000.ua.isc.service.adapter.constants.InterfNameConstants;
import com.garronia.pi6000.ua.isc.service.adapter.factory.helper.IRunMonitorService;

import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <pre>
 * 此类描述的是: 运行监测服务接口
 * </pre>
 * 
 */
@Service
public class RunMonitorService extends AdapterBaseService implements IRunMonitorService {

	/**
	 * Every query method dereferences this field, so it is injected by the container (or set
	 * through setMapBuilder) before the first call.
	 */
	@Autowired
	private MapBuilder mapBuilder;

	public MapBuilder getMapBuilder() {
		return mapBuilder;
	}


	public void setMapBuilder(MapBuilder mapBuilder) {
		this.mapBuilder = mapBuilder;
	}


	/**
	 * stringTypeRef serves the three counting queries and both log records; userListTypeRef is
	 * used only by getBusinessSystemLoginRoll.
	 */
	private TypeReference<String> stringTypeRef = new TypeReference<String>(){}; 
	private TypeReference<List<User>> userListTypeRef = new TypeReference<List<User>>(){}; 

	
	
	/**
	 * Calls the four read queries in a fixed sequence with the literal arguments "111", "222" and
	 * "333" and discards their results. An exception from any one call stops the remaining calls
	 * and propagates out of start.
	 */
	public void start() throws Exception {
		this.getBusinessUserRegNum("111", "222", "333");
		this.getBusinessDayLoginNum("111", "222", "333");
		this.getBusinessSystemLoginRoll("111", "222", "333");
		this.getBusinessVisitCount("111", "222", "333");
	}
	
	
	@Override
	public String getBusinessUserRegNum(String appId, String startTime, String endTime) throws Exception {
		// A LinkedHashMap keeps insertion order, so appId, startTime and endTime stay in that order
		// when the map is handed over.
		LinkedHashMap _params = mapBuilder.build();
		_params.put("appId", appId);
		_params.put("startTime", startTime);
		_params.put("endTime", endTime);
		
		// The map itself, not a JSON string, is handed to process as the request data. The name
		// string repeats the three values read back from that map.
		return this.process("/runMonitor/getBusinessUserRegNum"
					, InterfNameConstants.bulidString(this.getAdapterManager().getAppid()
							, "getBusinessUserRegNum_1_{0}_2_{1}_3_{2}", new Object[]{ _params.get("appId"), _params.get("startTime"), _params.get("endTime") })
					, _params, this.stringTypeRef);
	}

	
	@Override
	public String getBusinessDayLoginNum(String appId, String startTime, String endTime) throws Exception {
		LinkedHashMap _params = mapBuilder.build();
		_params.put("appId", appId);
		_params.put("startTime", startTime);
		_params.put("endTime", endTime);
		
		// This has the same shape as getBusinessUserRegNum; only the path and the pattern differ,
		// so both must be updated together if a parameter is added.
		return this.process("/runMonitor/getBusinessDayLoginNum"
				, InterfNameConstants.bulidString(this.getAdapterManager().getAppid()
						, "getBusinessDayLoginNum_1_{0}_2_{1}_3_{2}", new Object[]{ _params.get("appId"), _params.get("startTime"), _params.get("endTime") })
				, _params, this.stringTypeRef);		
	}

	
	@Override
	public String getBusinessVisitCount(String appId, String startTime, String endTime) throws Exception {
		LinkedHashMap _params = mapBuilder.build();
		_params.put("appId", appId);
		_params.put("startTime", startTime);
		_params.put("endTime", endTime);
		
		// The three slots take appId, startTime and endTime, read back from the map in the same
		// order in which they were put.
		return this.process("/runMonitor/getBusinessVisitCount"
				, InterfNameConstants.bulidString(this.getAdapterManager().getAppid()
						, "getBusinessVisitCount_1_{0}_2_{1}_3_{2}", new Object[]{ _params.get("appId"), _params.get("startTime"), _params.get("endTime") })
				, _params, this.stringTypeRef);		
	}

	
	@Override
	public List<User> getBusinessSystemLoginRoll(String appId, String startTime, String endTime) throws Exception {
		LinkedHashMap _params = mapBuilder.build();
		_params.put("appId", appId);
		_params.put("startTime", startTime);
		_params.put("endTime", endTime);
		
		// The unchecked cast inside process relies on it honoring userListTypeRef and returning a list of
		// User.
		return this.process("/runMonitor/getBusinessSystemLoginRoll"
				, InterfNameConstants.bulidString(this.getAdapterManager().getAppid()
						, "getBusinessSystemLoginRoll_1_{0}_2_{1}_3_{2}", new Object[]{ _params.get("appId"), _params.get("startTime"), _params.get("endTime") })
				, _params, this.userListTypeRef);		
	}


	@Override
	public String recordLoginLog(String appId, String userId, String userName, String ip, String sessionId) throws Exception {
		LinkedHashMap _params = mapBuilder.build();
		_params.put("appId", appId);
		_params.put("userId", userId);
		_params.put("userName", userName);
		_params.put("ip", ip);
		_params.put("sessionId", sessionId);

		// The name string uses only appId, userId and sessionId. userName and ip travel in the map
		// but do not appear in the name.
		return this.process("/runMonitor/recordLoginLog"
				, InterfNameConstants.bulidString(this.getAdapterManager().getAppid()
						, "recordLoginLog_1_{0}_2_{1}_3_{2}", new Object[]{ _params.get("appId"), _params.get("userId"), _params.get("sessionId") })
				, _params, this.stringTypeRef);
	}


	@Override
	public String recordActionAuditLog(String appId, String userId, String ip, String operation, int actionType, String message) throws Exception {
		LinkedHashMap _params = mapBuilder.build();
		_params.put("appId", appId);
		_params.put("userId", userId);
		_params.put("ip", ip);
		_params.put("operation", operation);
		// actionType is an int, so it is boxed to an Integer when stored in the raw map.
		_params.put("actionType", actionType);
		_params.put("message", message);

		// The name string takes appId, userId and actionType. ip, operation and message appear
		// only in the map.
		return this.process("/runMonitor/recordActionAuditLog"
				, InterfNameConstants.bulidString(this.getAdapterManager().getAppid()
						, "recordActionAuditLog_1_{0}_2_{1}_3_{2}", new Object[]{ _params.get("appId"), _params.get("userId"), _params.get("actionType") })
				, _params, this.stringTypeRef);
	}

}
