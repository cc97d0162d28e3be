/*
 * Request body holding a list of category ids, in one field named categoryId.
 */
package com.galviza.jalrevo.core.bean.req;

import java.util.List;

public class QueryServiceStateByCategoryIdReq {
    public List<String> categoryId;
}
