package com.pelsalio.chuanqirensheng.api

/** ServerApi's name for the server's answer. */
typealias CommonResult = app.upload.ApiResponse
