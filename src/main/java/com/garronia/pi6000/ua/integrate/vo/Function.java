/*
 * Carries one function record in a flat, string-based shape and converts it to and from the Func
 * and Menu persistence objects. Several fields mirror entries in the inherited extension store:
 * when the field is null, the getter falls back to the extension value and keeps it in the field.
 * Most of the matching setters write both places. The static conversions turn a Func or Menu into
 * a Function, and a Function back into a Menu (type 0 or 1) or a Func (type 2 or 3), each stamping
 * its own fixed type code. The list helpers map each element in order.
 */
package com.garronia.pi6000.ua.integrate.vo;

import com.garronia.pi6000.framework.util.DateUtil;
import com.garronia.pi6000.framework.util.StringUtil;
import com.garronia.pi6000.ua.po.Func;
import com.garronia.pi6000.ua.po.Menu;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能 <兼容服务调用所需对象>
 *
 * @see com.garronia.pi6000.ua.integrate.vo.FunctionContext
 */
public class Function extends ExtProperty{
	
	private static final long serialVersionUID = 1L;

	/**
	 * 功能标识
	 */
    private String id;
    
	/**
	 * Holds no independent value: getCode reassigns it from id on every call, so a value stored
	 * through setCode is replaced on the next read.
	 */
	private String code;
	
	/**
	 * 功能名称
	 */
    private String name;

    /**
	 * 业务功能编号
	 */
	private String busiCode;
	
	/**
	 * 系统标识
	 */
    private String systemId;
    
    /**
     * 父功能ID
     */
    private String funcId;
    
    /**
     * 关联节点id
     */
    private String nodeId;
    
    /**
     * 是否为叶节点
     */
    private String isLeaf;

    /**
     * 功能类型
     */
    private String funcType;
    
    /**
     * 功能类型
     */
    private String funcCategory;
    
    /**
     * 应用系统内部链接
     */
    private String isAppShow;
    
    /**
     * 应用系统外部链接
     */
    private String isOutter;
    
    /**
     * 功能其他相关信息
     */
    private String funcOtherInfo;
    
    /**
     * 是否可用
     */
    private String isAvaliable;
    /**
     *  url
     */
    private String url;
    
    /**
     *  帮助url
     */
    private String helpUrl;
    
    public Function() {
	}
    
	/**
	 * Sets only funcCategory and leaves funcType null; getFuncType then reports the category, so
	 * category "1" yields funcType "1".
	 */
	public Function(String name, String busiCode, String systemId,
			String funcCategory) {
		this.name = name;
		this.busiCode = busiCode;
		this.systemId = systemId;
		this.funcCategory = funcCategory;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Returns id, not what setCode stored. transferFunction calls setCode with the source code,
	 * yet getCode afterwards yields the source id.
	 */
	public String getCode() {
		code = getId();
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	

	public String getBusiCode() {
		return busiCode;
	}

	public void setBusiCode(String busiCode) {
		this.busiCode = busiCode;
	}
	
	/**
	 * Only a null url falls back to the FUNC_URL extension entry, and a non-null result stays in
	 * the field, so later reads skip the store.
	 */
	public String getUrl() {
		if(url == null){
			url = (String) this.getExtValue("FUNC_URL");
		}
		
		return url;
	}

	/**
	 * Writes the field and FUNC_URL together so getUrl and direct extension readers agree; a null
	 * url is written to the store as well.
	 */
	public void setUrl(String url) {
		this.url = url;
		this.setExtValue("FUNC_URL", url);
	}

	public String getSystemId() {
		return systemId;
	}

	public void setSystemId(String systemId) {
		this.systemId = systemId;
	}

	public String getFuncId() {
		return funcId;
	}

	public void setFuncId(String funcId) {
		this.funcId = funcId;
	}
	
	/**
	 * Falls back to the ISLEAF extension entry. setIsLeaf writes only the field, so a value set
	 * there never reaches the store.
	 */
	public String getIsLeaf() {
		if(isLeaf == null){
			isLeaf = (String) this.getExtValue("ISLEAF");
		}
		
		return isLeaf;
	}

	public void setIsLeaf(String isLeaf) {
		this.isLeaf = isLeaf;
	}

	public String getNodeId() {
		return nodeId;
	}

	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}

	/**
	 * funcType and funcCategory fill each other in: when funcType is null, the category is copied
	 * in and kept, and getFuncCategory does the reverse.
	 */
	public String getFuncType() {
		if(funcType==null && funcCategory!=null){
            this.funcType=funcCategory;
        }
		return funcType;
	}
	
	public void setFuncType(String funcType) {
		this.funcType = funcType;
	}

	public String getHelpUrl() {
		if(helpUrl == null){
			helpUrl = (String) this.getExtValue("HELP_URL");
		}
		
		return helpUrl;
	}

	public void setHelpUrl(String helpUrl) {
		this.helpUrl = helpUrl;
		this.setExtValue("HELP_URL", this.helpUrl);
	}

	public String getIsAvaliable() {
		if(isAvaliable == null){
			isAvaliable = (String) this.getExtValue("FUNC_STATUS");
		}
		
		return isAvaliable;
	}

	public void setIsAvaliable(String isAvaliable) {
		this.isAvaliable = isAvaliable;
		this.setExtValue("FUNC_STATUS", this.isAvaliable);
	}

	public String getIsOutter() {
		if(isOutter == null){
			isOutter = (String) this.getExtValue("ISOUTTER");
		}
		
		return isOutter;
	}

	/**
	 * Unlike setUrl, a null argument leaves any existing ISOUTTER entry in place, and getIsOutter
	 * will read it again because the field is now null.
	 */
	public void setIsOutter(String isOutter) {
		this.isOutter = isOutter;
		
		if(isOutter != null){
		    this.setExtValue("ISOUTTER", this.isOutter);
		}
	}

	public String getIsAppShow() {
		if(isAppShow == null){
			isAppShow = (String) this.getExtValue("ISAPPSHOW");
		}
		
		return isAppShow;
	}

	public void setIsAppShow(String isAppShow) {
		this.isAppShow = isAppShow;
		
		if(isAppShow != null){
		    this.setExtValue("ISAPPSHOW", this.isAppShow);
		}
	}

	public String getFuncOtherInfo() {
		if(funcOtherInfo == null){
			funcOtherInfo = (String) this.getExtValue("PS");
		}
		
		return funcOtherInfo;
	}

	public void setFuncOtherInfo(String funcOtherInfo) {
		this.funcOtherInfo = funcOtherInfo;
		this.setExtValue("PS", this.funcOtherInfo);
	}

	/**
	 * Mirror of getFuncType: a null category adopts funcType and keeps it.
	 */
	public String getFuncCategory() {
        if(funcCategory==null && funcType!=null){
	        this.funcCategory=funcType;
	    }
		return funcCategory;
	}
	
	public void setFuncCategory(String funcCategory) {
		this.funcCategory = funcCategory;
	}

	
	/**
	 * The source code fills both code and busiCode, appId becomes systemId and pid becomes funcId.
	 * funcType and funcCategory both get the type rendered through String.valueOf.
	 */
	public static Function transferFunction(Func funcVo){
		Function tmpFunc = new Function();
	        
	    tmpFunc.setId(funcVo.getId());
	    tmpFunc.setName(funcVo.getName());
	    tmpFunc.setUrl(funcVo.getUrl());
	    tmpFunc.setCode(funcVo.getCode());
	    tmpFunc.setBusiCode(funcVo.getCode());
	    tmpFunc.setSystemId(funcVo.getAppId());
		tmpFunc.setFuncId(funcVo.getPid());
		tmpFunc.setFuncType(String.valueOf(funcVo.getType()));
	    tmpFunc.setFuncCategory(String.valueOf(funcVo.getType()));
	        
	    // Copies seven source properties into the extension store under the same keys, whether or
	    // not they are set.
	    tmpFunc.setExtValue("appId", funcVo.getProperty("appId"));
	    tmpFunc.setExtValue("name", funcVo.getProperty("name"));
	    tmpFunc.setExtValue("code", funcVo.getProperty("code"));
	    tmpFunc.setExtValue("url", funcVo.getProperty("url"));
	    tmpFunc.setExtValue("desc", funcVo.getProperty("desc"));
	    tmpFunc.setExtValue("pid", funcVo.getProperty("pid"));
	    tmpFunc.setExtValue("ext", funcVo.getProperty("ext"));
		return tmpFunc;
	}
	/**
	 * Maps each Func through transferFunction, keeping order. An empty list gives an empty result,
	 * and a null list throws NullPointerException from the loop.
	 */
	public static List<Function> transferFuncToFunction(List<Func> funcVo){
		List<Function> resultList = new ArrayList<Function>();
		
		Function tempFunction = null;
		
		for(Func v : funcVo){
			tempFunction = transferFunction(v);
			
			resultList.add(tempFunction);
		}
		
		return resultList;
		
	}
	/**
	 * Same mapping as the Func overload, plus the open type turned into the two flag fields.
	 */
	public static Function transferFunction(Menu funcVo){
		Function tmpFunc = new Function();
	        
	    tmpFunc.setId(funcVo.getId());
	    tmpFunc.setName(funcVo.getName());
	    tmpFunc.setUrl(funcVo.getUrl());
	    tmpFunc.setCode(funcVo.getCode());
	    tmpFunc.setBusiCode(funcVo.getCode());
	    tmpFunc.setSystemId(funcVo.getAppId());
		tmpFunc.setFuncId(funcVo.getPid());
		tmpFunc.setFuncType(String.valueOf(funcVo.getType()));
	    tmpFunc.setFuncCategory(String.valueOf(funcVo.getType()));
			
		// Opentype 1 sets isAppShow to Y and opentype 2 sets isOutter to Y. Any other value sets
		// neither flag, which transferFunctionToMenu maps back to opentype 0.
		if(funcVo.getOpentype() == 1){
		   	tmpFunc.setIsAppShow("Y");
		}else if(funcVo.getOpentype() == 2){
		   	tmpFunc.setIsOutter("Y");
		}
	        
	    tmpFunc.setExtValue("appId", funcVo.getProperty("appId"));
	    tmpFunc.setExtValue("name", funcVo.getProperty("name"));
	    tmpFunc.setExtValue("code", funcVo.getProperty("code"));
	    tmpFunc.setExtValue("url", funcVo.getProperty("url"));
	    tmpFunc.setExtValue("desc", funcVo.getProperty("desc"));
	    tmpFunc.setExtValue("pid", funcVo.getProperty("pid"));
	    tmpFunc.setExtValue("ext", funcVo.getProperty("ext"));
		return tmpFunc;
	}
	
	/**
	 * Returns null for null input. Otherwise it builds a Menu with type 0 and opentype 0, and desc
	 * is always null.
	 */
	public static Menu transferFunctionToMenuGroup(Function func){
		Menu ms = null;
		
		if(func == null)
			return ms;
		
		ms = new Menu();
		
		ms.setId(func.getId());
		ms.setAppId(func.getSystemId());
		ms.setName(func.getName());
		ms.setCode(func.getBusiCode());
		ms.setDesc(null);
		ms.setType(0);
		ms.setUrl(func.getUrl());
		
		ms.setOpentype(0);
		ms.setPid(func.getFuncId());
		
		// Only the exact string N gives unavailable (0); null, Y or a lower-case n all give 1. The
		// other Function-to-Menu and Function-to-Func conversions use the same rule.
		if(func.getIsAvaliable()!=null && func.getIsAvaliable().equals("N"))
			ms.setIsAvailable(0);
		else
			ms.setIsAvailable(1);
		
		return ms;
	}
	
	/**
	 * Same as transferFunctionToMenuGroup except for type 1 and an opentype rebuilt from the
	 * flags.
	 */
	public static Menu transferFunctionToMenu(Function func){
		Menu ms = null;
		
		if(func == null)
			return ms;
		
		ms = new Menu();
		
		ms.setId(func.getId());
		ms.setAppId(func.getSystemId());
		ms.setName(func.getName());
		ms.setCode(func.getBusiCode());
		ms.setDesc(null);
		ms.setType(1);
		ms.setUrl(func.getUrl());
		
		// isAppShow is checked first, so a Function with both flags set to Y gets opentype 1. A
		// flag counts only when StringUtil.isNotBlank accepts it.
		if(StringUtil.isNotBlank(func.getIsAppShow())){
			ms.setOpentype(1);
		}else if(StringUtil.isNotBlank(func.getIsOutter())){
			ms.setOpentype(2);	
		}else{
			ms.setOpentype(0);	
		}
		
		ms.setPid(func.getFuncId());
		
		if(func.getIsAvaliable()!=null 
			&& func.getIsAvaliable().equals("N"))
			ms.setIsAvailable(0);
		else
			ms.setIsAvailable(1);
		
		return ms;
	}
	
	/**
	 * Returns null for null input. Otherwise it builds a Func with type 3 and isGroup 0;
	 * transferFunctionToElemFunc differs only in using type 2.
	 */
	public static Func transferFunctionToServiceFunc(Function func){
		Func f = null;
		
		if(func == null)
			return f;
		
		f = new Func();
		
		f.setId(func.getId());
		f.setAppId(func.getSystemId());
		f.setName(func.getName());
		f.setCode(func.getBusiCode());
		f.setDesc(null);
		f.setUrl(func.getUrl());
		f.setPid(func.getFuncId());
		// Both the creation and modification times are set at conversion time; nothing is carried
		// over from the source.
		f.setCtime(DateUtil.now());
		f.setMtime(DateUtil.now());
		
		f.setType(3);
		f.setIsGroup(0);	
		
		if(func.getIsAvaliable()!=null && func.getIsAvaliable().equals("N"))
			f.setIsAvailable(0);
		else
			f.setIsAvailable(1);
		
		return f;
	}
	
public static Func transferFunctionToElemFunc(Function func){
		
		Func f = null;
		
		if(func == null)
			return f;
		
		f = new Func();
		
		f.setId(func.getId());
		f.setAppId(func.getSystemId());
		f.setName(func.getName());
		f.setCode(func.getBusiCode());
		f.setDesc(null);
		f.setUrl(func.getUrl());
		f.setPid(func.getFuncId());
		f.setCtime(DateUtil.now());
		f.setMtime(DateUtil.now());
		f.setType(2);
		f.setIsGroup(0);	
		
		if(func.getIsAvaliable()!=null && func.getIsAvaliable().equals("N"))
			f.setIsAvailable(0);
		else
			f.setIsAvailable(1);
		
		return f;
	}
	
	/**
	 * Menu counterpart of transferFuncToFunction, with the same order and null behaviour.
	 */
	public static List<Function> transferMenuToFunction(List<Menu> menu){
		List<Function> result = new ArrayList<Function>();
		
		Function tempFunc = null;
		for(Menu temp : menu){
			tempFunc = transferFunction(temp);
			
			result.add(tempFunc);
		}
		
		return result;
	}
}
