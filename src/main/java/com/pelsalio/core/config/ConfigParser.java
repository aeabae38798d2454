package com.pelsalio.core.config;

import org.jetbrains.annotations.NotNull;

/**
 * 配置文件解析器，用来统一将各种不同形式的内容文本解析为特定的数据格式。
 * 使用[String]交互来统一模块及内容的契约。
 */
public interface ConfigParser<T> {

    /**
     * 解析文本为内存对象
     */
    T parse(@NotNull String rawContent);
}
