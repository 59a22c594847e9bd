/*
 * Mapper exposing CrudMapper's generic CRUD operations for TcAepCommand records.
 */
package com.jalsalor.http.mapper;

import com.jalsalor.common.mybatis.core.CrudMapper;
import com.jalsalor.http.domain.TcAepCommand;

public interface TcAepCommandMapper  extends CrudMapper<TcAepCommand> {
}
