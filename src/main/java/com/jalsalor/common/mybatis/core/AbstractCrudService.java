package com.jalsalor.common.mybatis.core;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

/**
 * 通用 Service 实现，基于 MyBatis-Plus
 *
 * @param <M> Mapper 类型
 * @param <T> 实体类型
 */
public abstract class AbstractCrudService<M extends CrudMapper<T>, T> extends ServiceImpl<M, T> implements CrudService<T> {

}
