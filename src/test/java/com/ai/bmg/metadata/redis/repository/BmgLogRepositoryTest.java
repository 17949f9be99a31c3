/*
 * Seeds both log keys in Redis database 1 under several counter values, runs the repository
 * cleanup, and checks that exactly the expected key remains.
 */
package com.ai.bmg.metadata.redis.repository;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.springframework.data.redis.connection.jedis.JedisConnectionFactory;
import org.springframework.data.redis.core.StringRedisTemplate;

/**
 * 删除非当前log数据测试（需本机redis）
 */
public class BmgLogRepositoryTest {
	@Test
	public void deletePreData() {
		JedisConnectionFactory factory = new JedisConnectionFactory();
		factory.setDatabase(1);
		factory.afterPropertiesSet();
		StringRedisTemplate redis = new StringRedisTemplate(factory);
		// Each pair is a counter value and the sole key expected to survive; an empty counter is
		// expected to behave like "0".
		String[][] cases = {{"0", "BMG-LOG_0"}, {"1", "BMG-LOG_1"}, {"", "BMG-LOG_0"}};
		for (String[] c : cases) {
			redis.opsForValue().set("BMG-LOG-CTR", c[0]);
			// Both keys are reset each round, so keys deleted in an earlier case exist again.
			redis.opsForValue().set("BMG-LOG_0", "x");
			redis.opsForValue().set("BMG-LOG_1", "x");
			new BmgLogRepository(redis).deletePreData();
			// A single-element key set prints as, for example, "[BMG-LOG_1]".
			assertEquals(c[0], "[" + c[1] + "]", redis.keys("BMG-LOG_*").toString());
		}
	}
}
