package com.pelsalio.core.config

import com.pelsalio.core.model.Sign

/**
 * 签到配置表解析器
 */
class SignConfigParser : ConfigParser<Sign> {
    /**
     * Needs four integer columns. Any blank or non-numeric cell throws NumberFormatException.
     */
    override fun parse(line: String): Sign {
        val fields = line.split("\t")
        val id = fields[0].trim().toInt()
        val priceId = fields[1].trim().toInt()
        val coin = fields[2].trim().toInt()
        val exp = fields[3].trim().toInt()
        
        return Sign(
            id = id,
            priceId = priceId,
            coin = coin,
            exp = exp
        )
    }
    
}
