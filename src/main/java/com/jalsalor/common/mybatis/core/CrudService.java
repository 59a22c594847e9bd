package com.jalsalor.common.mybatis.core;

import com.baomidou.mybatisplus.extension.service.IService;

/**
 * 通用 Service，基于 MyBatis-Plus
 *
 * @param <T> 实体类型
 */
public interface CrudService<T> extends IService<T> {

}
