/*
 * Boots the UA web module under Spring Boot, scanning com.garronia.pi6000, and adds beans the scan
 * does not supply: servlet filters, servlets, a context listener, the method authorization
 * advisor, a Redis connection factory, UA business components and integration services. Filters
 * run in ascending order, so ticket validation (85) runs before SSO authentication (90), and
 * AuthFilter's place comes from its own getOrder. A static BeanPostProcessor fills every
 * @HessianClient field with the service ServiceFactory returns for that field's type. The property
 * px.ua.bizcMode picks one nested configuration for six business interfaces: isc when absent or
 * "isc", js when "js", and neither for any other value.
 */
package com.garronia.pi6000.ua;

import com.garronia.pi6000.framework.platform.PXBeanFactory;
import com.garronia.pi6000.framework.remoting.HessianClient;
import com.garronia.pi6000.framework.remoting.ServiceFactory;
import com.garronia.pi6000.ua.authz.interceptor.AuthzAttributeSourceAdvisor;
import com.garronia.pi6000.ua.bizc.isc.IscAppBizc;
import com.garronia.pi6000.ua.bizc.isc.IscAppRoleBizc;
import com.garronia.pi6000.ua.bizc.isc.IscAppOrgSystemBizc;
import com.garronia.pi6000.ua.bizc.isc.IscAppOrgUnitBizc;
import com.garronia.pi6000.ua.bizc.isc.IscFuncBizc;
import com.garronia.pi6000.ua.bizc.isc.IscMenuBizc;
import com.garronia.pi6000.ua.bizc.isc.IscPermissionBizc;
import com.garronia.pi6000.ua.bizc.isc.IscRoleFuncPrvBizc;
import com.garronia.pi6000.ua.bizc.isc.IscRoleMenuPrvBizc;
import com.garronia.pi6000.ua.bizc.isc.IscRoleResPrvBizc;
import com.garronia.pi6000.ua.bizc.isc.IscUaTreeBizc;
import com.garronia.pi6000.ua.bizc.isc.IscUserAppOrgUnitBizc;
import com.garronia.pi6000.ua.bizc.isc.IscUserAppRoleBizc;
import com.garronia.pi6000.ua.bizc.isc.IscUserBizc;
import com.garronia.pi6000.ua.bizc.isc.IscUserLoginBizc;
import com.garronia.pi6000.ua.bizc.js.JsAppBizc;
import com.garronia.pi6000.ua.bizc.js.JsAppOrgSystemBizc;
import com.garronia.pi6000.ua.bizc.js.JsAppOrgUnitBizc;
import com.garronia.pi6000.ua.bizc.js.JsAppRoleBizc;
import com.garronia.pi6000.ua.bizc.js.JsAppRoleGroupBizc;
import com.garronia.pi6000.ua.bizc.js.JsBaseAppBizc;
import com.garronia.pi6000.ua.bizc.js.JsBaseOrgUnitBizc;
import com.garronia.pi6000.ua.bizc.js.JsFuncBizc;
import com.garronia.pi6000.ua.bizc.js.JsMenuBizc;
import com.garronia.pi6000.ua.bizc.js.JsOrgSystemBizc;
import com.garronia.pi6000.ua.bizc.js.JsOrgTypeBizc;
import com.garronia.pi6000.ua.cas.client.validation.TicketValidationFilter;
import com.garronia.pi6000.ua.connection.JedisConnectionFactory;
import com.garronia.pi6000.ua.filter.AuthFilter;
import com.garronia.pi6000.ua.filter.SSOAuthFilter;
import com.garronia.pi6000.ua.integrate.service.IDomainService;
import com.garronia.pi6000.ua.integrate.service.IIdentityService;
import com.garronia.pi6000.ua.integrate.service.IOrganizationService;
import com.garronia.pi6000.ua.integrate.service.IResourceService;
import com.garronia.pi6000.ua.integrate.service.IRoleService;
import com.garronia.pi6000.ua.integrate.service.IRunMonitorService;
import com.garronia.pi6000.ua.integrate.service.factory.AdapterWrapperFactory;
import com.garronia.pi6000.ua.listener.PlatformServletContextListener;
import com.garronia.pi6000.ua.servlet.UASingleSignOutServlet;
import com.google.code.kaptcha.servlet.KaptchaServlet;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.boot.web.servlet.ServletListenerRegistrationBean;
import org.springframework.boot.web.servlet.ServletRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.context.annotation.Lazy;
import org.springframework.util.ReflectionUtils;

import redis.clients.jedis.JedisPoolConfig;

/**
 * UA web模块启动类：内嵌Tomcat，上下文路径 /pi6000-ua-web，Spring MVC 在 /api/* 下(见application.properties)。
 * 注册模块自身未注册的过滤器、Servlet、监听器、方法鉴权切面，以及 ServiceFactory/@HessianClient 取用的UA业务组件：
 * 默认ISC模式(Isc*Bizc)，px.ua.bizcMode=js 时为江苏appframe模式(Js*Bizc)，只有一种实现的接口总用该实现；
 * 还有由AdapterWrapperFactory给出的对外集成服务(integrate)。
 */
@SpringBootApplication(scanBasePackages = "com.garronia.pi6000")
@EnableAspectJAutoProxy(proxyTargetClass = true)
public class UaApplication {

	/**
	 * Starts the embedded container and the application context; all registrations below take
	 * effect here.
	 */
	public static void main(String[] args) {
		SpringApplication.run(UaApplication.class, args);
	}

	/**
	 * 给@HessianClient字段注入ServiceFactory给出的UA服务。依赖PXBeanFactory，使其先于其它bean持有容器。
	 */
	@Bean
	public static BeanPostProcessor hessianClientInjector(PXBeanFactory pxBeanFactory) {
		// Declared static so Spring can create this post-processor without first instantiating
		// UaApplication, letting it see every other bean; it runs before each bean's init
		// callbacks, so @HessianClient fields are already set when those callbacks run.
		return new BeanPostProcessor() {
			@Override
			public Object postProcessBeforeInitialization(Object bean, String beanName) {
				// doWithFields visits fields of the class and its superclasses; the filter passed
				// below limits the callback to fields annotated with @HessianClient, and
				// makeAccessible lets private fields be written.
				ReflectionUtils.doWithFields(bean.getClass(), field -> {
					ReflectionUtils.makeAccessible(field);
					// The service is looked up by the field's declared type each time a bean is
					// created, and it overwrites any value the field already held.
					ReflectionUtils.setField(field, bean, ServiceFactory.getUAService(field.getType()));
				}, field -> field.isAnnotationPresent(HessianClient.class));
				return bean;
			}
		};
	}

	/**
	 * Exposed as a bean so the registration below receives the same instance and can read its
	 * order.
	 */
	@Bean
	public AuthFilter authFilter() {
		return new AuthFilter();
	}

	@Bean
	public FilterRegistrationBean<AuthFilter> authFilterRegistration(AuthFilter authFilter) {
		// Mapped to every path under the context; its position relative to 85 and 90 depends only
		// on what AuthFilter.getOrder returns.
		FilterRegistrationBean<AuthFilter> registration = new FilterRegistrationBean<>(authFilter);
		registration.addUrlPatterns("/*");
		registration.setOrder(authFilter.getOrder());
		return registration;
	}

	/** 单点登录认证，排在AuthFilter之前 */
	@Bean
	public FilterRegistrationBean<SSOAuthFilter> ssoAuthFilterRegistration() {
		FilterRegistrationBean<SSOAuthFilter> registration = new FilterRegistrationBean<>(new SSOAuthFilter());
		registration.addUrlPatterns("/*");
		// Lower order values run earlier in the filter chain, so 90 places this after the ticket
		// filter at 85.
		registration.setOrder(90);
		return registration;
	}

	/** 单点登录票据校验，把凭证放入会话及AssertionHolder，排在SSOAuthFilter之前 */
	@Bean
	public FilterRegistrationBean<TicketValidationFilter> ticketValidationFilterRegistration() {
		FilterRegistrationBean<TicketValidationFilter> registration = new FilterRegistrationBean<>(new TicketValidationFilter());
		registration.addUrlPatterns("/*");
		// 85 is the lowest order set in this class, so ticket validation runs before the SSO
		// filter at 90.
		registration.setOrder(85);
		return registration;
	}

	@Bean
	public ServletRegistrationBean<UASingleSignOutServlet> singleSignOutServlet() {
		// Mapped relative to the context path, so the full URL is the context path followed by
		// /logout.
		return new ServletRegistrationBean<>(new UASingleSignOutServlet(), "/logout");
	}

	/** 验证码图片，会话属性 KAPTCHA_SESSION_KEY 供 /ua/auth/validateCode 校验 */
	@Bean
	public ServletRegistrationBean<KaptchaServlet> kaptchaServlet() {
		// Served at /jcaptcha under the context path; the image and the session value come from
		// the same request.
		return new ServletRegistrationBean<>(new KaptchaServlet(), "/jcaptcha");
	}

	@Bean
	public ServletListenerRegistrationBean<PlatformServletContextListener> platformServletContextListener() {
		// Registers the listener with the servlet context so it receives context start and stop
		// events.
		return new ServletListenerRegistrationBean<>(new PlatformServletContextListener());
	}

	@Bean
	public AuthzAttributeSourceAdvisor authzAttributeSourceAdvisor() {
		// Together with @EnableAspectJAutoProxy(proxyTargetClass = true), advised beans get
		// class-based proxies, so methods need not come from an interface to be checked.
		return new AuthzAttributeSourceAdvisor();
	}

	/**
	 * Redis会话存储的连接(spring.redis.host/port)：只在 SESSION_REPOSITORY=redis 时连接，
	 * 此时还需去掉application.properties中Redis/Session自动配置的排除项，由Spring Session把会话存入Redis
	 */
	@Bean
	public JedisConnectionFactory redisConnectionFactory(@Value("${spring.redis.host:127.0.0.1}") String host,
			@Value("${spring.redis.port:6379}") int port) {
		JedisConnectionFactory factory = new JedisConnectionFactory(new JedisPoolConfig());
		factory.setHostName(host);
		factory.setPort(port);
		return factory;
	}

	/** 只有ISC实现的UA业务组件 */
	@Bean
	public IscUserBizc userBizc() {
		// The nine beans from here to permissionBizc are registered in every mode, regardless of
		// px.ua.bizcMode.
		return new IscUserBizc();
	}

	@Bean
	public IscUserLoginBizc userLoginBizc() {
		return new IscUserLoginBizc();
	}

	@Bean
	public IscUserAppOrgUnitBizc userAppOrgUnitBizc() {
		return new IscUserAppOrgUnitBizc();
	}

	@Bean
	public IscUserAppRoleBizc userAppRoleBizc() {
		return new IscUserAppRoleBizc();
	}

	@Bean
	public IscUaTreeBizc uaTreeBizc() {
		return new IscUaTreeBizc();
	}

	@Bean
	public IscRoleMenuPrvBizc roleMenuPrvBizc() {
		return new IscRoleMenuPrvBizc();
	}

	@Bean
	public IscRoleFuncPrvBizc roleFuncPrvBizc() {
		return new IscRoleFuncPrvBizc();
	}

	@Bean
	public IscRoleResPrvBizc roleResPrvBizc() {
		return new IscRoleResPrvBizc();
	}

	@Bean
	public IscPermissionBizc permissionBizc() {
		return new IscPermissionBizc();
	}

	/** ISC模式(默认) */
	@Configuration
	@ConditionalOnProperty(name = "px.ua.bizcMode", havingValue = "isc", matchIfMissing = true)
	static class IscBizcConfig {

		/**
		 * Bean names here match those in JsBizcConfig, so code that asks for appBizc, menuBizc and
		 * the rest by name works in either mode; only one of the two configurations is active.
		 */
		@Bean
		public IscAppBizc appBizc() {
			return new IscAppBizc();
		}

		@Bean
		public IscAppOrgSystemBizc appOrgSystemBizc() {
			return new IscAppOrgSystemBizc();
		}

		@Bean
		public IscAppOrgUnitBizc appOrgUnitBizc() {
			return new IscAppOrgUnitBizc();
		}

		@Bean
		public IscFuncBizc funcBizc() {
			return new IscFuncBizc();
		}

		@Bean
		public IscMenuBizc menuBizc() {
			return new IscMenuBizc();
		}

		@Bean
		public IscAppRoleBizc appRoleBizc() {
			return new IscAppRoleBizc();
		}
	}

	/** 江苏appframe模式(px.ua.bizcMode=js，数据文件为系统属性 appframe.data) */
	@Configuration
	@ConditionalOnProperty(name = "px.ua.bizcMode", havingValue = "js")
	static class JsBizcConfig {

		/**
		 * Active only when px.ua.bizcMode is exactly "js"; a missing property selects
		 * IscBizcConfig instead.
		 */
		@Bean
		public JsAppBizc appBizc() {
			return new JsAppBizc();
		}

		@Bean
		public JsAppOrgSystemBizc appOrgSystemBizc() {
			return new JsAppOrgSystemBizc();
		}

		@Bean
		public JsAppOrgUnitBizc appOrgUnitBizc() {
			return new JsAppOrgUnitBizc();
		}

		@Bean
		public JsFuncBizc funcBizc() {
			return new JsFuncBizc();
		}

		@Bean
		public JsMenuBizc menuBizc() {
			return new JsMenuBizc();
		}

		@Bean
		public JsAppRoleBizc appRoleBizc() {
			return new JsAppRoleBizc();
		}
	}

	/** 只有appframe实现的UA业务组件：用到时才创建(才读appframe数据) */
	@Configuration
	@Lazy
	static class JsOnlyBizcConfig {

		@Bean
		public JsAppRoleGroupBizc appRoleGroupBizc() {
			return new JsAppRoleGroupBizc();
		}

		@Bean
		public JsBaseAppBizc baseAppBizc() {
			return new JsBaseAppBizc();
		}

		@Bean
		public JsBaseOrgUnitBizc baseOrgUnitBizc() {
			return new JsBaseOrgUnitBizc();
		}

		@Bean
		public JsOrgSystemBizc orgSystemBizc() {
			return new JsOrgSystemBizc();
		}

		@Bean
		public JsOrgTypeBizc orgTypeBizc() {
			return new JsOrgTypeBizc();
		}
	}

	/** 对外集成服务(integrate)：由AdapterWrapperFactory给出，用到时才创建(才取用其UA业务组件) */
	@Configuration
	@Lazy
	static class IntegrateServiceConfig {

		@Bean
		public IDomainService integrateDomainService() {
			// Each integration bean is whatever AdapterWrapperFactory returns at first use; the
			// factory, not Spring, decides which implementation is used.
			return AdapterWrapperFactory.getDomainService();
		}

		@Bean
		public IIdentityService integrateIdentityService() {
			return AdapterWrapperFactory.getIdentityService();
		}

		@Bean
		public IOrganizationService integrateOrganizationService() {
			return AdapterWrapperFactory.getOrganizationService();
		}

		@Bean
		public IResourceService integrateResourceService() {
			return AdapterWrapperFactory.getResourceService();
		}

		@Bean
		public IRoleService integrateRoleService() {
			return AdapterWrapperFactory.getRoleService();
		}

		@Bean
		public IRunMonitorService integrateRunMonitorService() {
			return AdapterWrapperFactory.getRunMonitorService();
		}
	}
}
