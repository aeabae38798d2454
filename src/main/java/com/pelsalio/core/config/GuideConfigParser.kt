/*
 * Parses a guide row leniently: every column goes through parseField, so missing columns and
 * unparseable numbers fall back to defaults instead of throwing.
 */
package com.pelsalio.core.config

import com.pelsalio.core.model.Guide

/**
 * 引导配置解析器
 * 分隔符：\t，多值字段使用逗号分隔
 */
class GuideConfigParser : ConfigParser<Guide> {
    private fun parseField(parts: List<String>, index: Int): String {
        // Reading past the end gives null, which orEmpty turns into "", so a short row reads as
        // blank cells.
        return parts.getOrNull(index)?.trim().orEmpty()
    }

    private fun parseIntField(parts: List<String>, index: Int): Int {
        return parseField(parts, index).toIntOrNull() ?: 0
    }

    private fun parseIntFieldOrDefault(parts: List<String>, index: Int, default: Int): Int {
        // triggerTiming uses this with 1, so a blank, missing or non-numeric cell gives 1 rather
        // than 0.
        return parseField(parts, index).toIntOrNull() ?: default
    }

    private fun parseIntList(parts: List<String>, index: Int): List<Int> {
        val raw = parseField(parts, index)
        // Blank or non-integer entries are dropped, so "1, ,x,3" gives [1, 3] and an empty cell
        // gives an empty list.
        return raw.split(",")
            .mapNotNull { it.trim().takeIf(String::isNotEmpty)?.toIntOrNull() }
    }

    override fun parse(line: String): Guide {
        val parts = line.split("\t")
        return Guide(
            id = parseIntField(parts, 0),
            triggerTiming = parseIntFieldOrDefault(parts, 1, 1),
            triggerTurns = parseIntList(parts, 2),
            triggerLogic = parseIntField(parts, 3),
            triggerParams = parseIntList(parts, 4),
            text = parseField(parts, 5).decodeEscapedNewlines(),
            cooldownSeconds = parseIntField(parts, 6),
            priority = parseIntField(parts, 7),
            position = parseIntField(parts, 8)
        )
    }
}
