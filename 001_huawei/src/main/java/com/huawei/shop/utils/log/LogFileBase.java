package com.huawei.shop.utils.log;

/**
 * FileName   ：LogFileBase.java
 * <p> ====================文件注解====================
 * Description:日志文件处理基类接口
 * =============================================
 */

public interface LogFileBase {

    /**
     * 日志文件输出
     *
     * @param mylogtype mylogtype 日志类型 调试 a 运行 w ,错误 e
     * @param tag       日志标签
     * @param content   日志文本内容
     */
    public void writeFile(String mylogtype, String tag, String content);

    /**
     * 异常日志写入文件
     *
     * @param tag        日志标签
     * @param pThrowable 日志异常
     */
    public void writeFileException(String tag, Throwable pThrowable);
}
