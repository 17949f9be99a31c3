/*
 * Keeps Bmg log data in Redis under two alternating keys, BMG-LOG_0 and BMG-LOG_1, with the value
 * at BMG-LOG-CTR naming the current one; deletePreData removes the other copy.
 */
package com.ai.bmg.metadata.redis.repository;

import com.ai.bmg.metadata.redis.RedisTemplateHelper;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.data.redis.core.HashOperations;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Repository;

/**
 * redis保存Bmg log数据
 */
@Repository("BmgLogRepository")
public class BmgLogRepository {
	private static final Log log = LogFactory.getLog(BmgLogRepository.class);
	private HashOperations hashOperations;
	private String ctrKey="BMG-LOG-CTR";
	private String keyName = "BMG-LOG";
	
	/**
	 * Java runs this initializer before the constructor body, which then replaces it with the
	 * passed template.
	 */
	private RedisTemplate redisTemplate=RedisTemplateHelper.getRedisTemplate();
	
	public BmgLogRepository(RedisTemplate redisTemplate) {
		this.redisTemplate = redisTemplate;
		this.hashOperations = this.redisTemplate.opsForHash(); 
	}
	
	/**
	 * 删除旧的log数据（计数器在0和1之间切换，删除非当前的那一份）
	 */
	public void deletePreData(){
		String ctr=(String) redisTemplate.opsForValue().get(ctrKey);
		// A missing or empty counter counts as 0, so BMG-LOG_1 is deleted.
		if(StringUtils.isEmpty(ctr)){
			ctr="0";
		}
		// Any counter other than "0" selects "0": a counter of "1" deletes BMG-LOG_0.
		String oldCtr="0".equals(ctr)?"1":"0";	
		String oldKey=keyName+"_"+oldCtr;
		redisTemplate.delete(oldKey);
	}
}
