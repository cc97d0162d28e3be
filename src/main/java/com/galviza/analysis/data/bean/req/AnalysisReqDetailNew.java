package com.galviza.analysis.data.bean.req;

public class AnalysisReqDetailNew<T> {
    public CommonReqHeadNew head;
    public T body;
}
