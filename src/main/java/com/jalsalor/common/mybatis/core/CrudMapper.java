package com.jalsalor.common.mybatis.core;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * 通用 Mapper，基于 MyBatis-Plus
 *
 * @param <T> 实体类型
 */
public interface CrudMapper<T> extends BaseMapper<T> {

}
