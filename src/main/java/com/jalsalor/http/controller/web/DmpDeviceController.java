package com.jalsalor.http.controller.web;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 *
 * 设备基础
 *
 */
@Controller
@RequestMapping("/dmpDevice")
public class DmpDeviceController {

}
