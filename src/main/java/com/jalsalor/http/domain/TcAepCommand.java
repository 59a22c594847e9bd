package com.jalsalor.http.domain;

import com.baomidou.mybatisplus.annotation.TableName;

/**
 *
 * 电信 AEP 命令
 *
 */
@TableName("tc_aep_command")
public class TcAepCommand {

}
