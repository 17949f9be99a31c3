/*
 * Lazily builds one shared string-keyed Redis template on first request and hands back that same
 * instance on every later call.
 */
package com.ai.bmg.metadata.redis;

import org.springframework.data.redis.connection.jedis.JedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.core.StringRedisTemplate;

/**
 * 取得redis模板（本机6379）
 */
public class RedisTemplateHelper {
	private static RedisTemplate redisTemplate;

	/**
	 * 取得唯一的redis模板，键值均为字符串
	 */
	public static synchronized RedisTemplate getRedisTemplate() {
		// The method lock ensures that concurrent first calls create only one factory and one
		// template.
		if (redisTemplate == null) {
			JedisConnectionFactory factory = new JedisConnectionFactory();
			// The factory lives outside a Spring container, so its initialization has to be
			// triggered by hand before the template can use it.
			factory.afterPropertiesSet();
			redisTemplate = new StringRedisTemplate(factory);
		}
		return redisTemplate;
	}
}
