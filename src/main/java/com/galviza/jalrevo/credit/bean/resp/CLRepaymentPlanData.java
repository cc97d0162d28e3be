package com.galviza.jalrevo.credit.bean.resp;

import java.io.Serializable;
import java.util.List;

/**
 * One repayment plan of a borrow trial. It also goes back as the request body of the coupon
 * calls, so the coupon picker sets coupon and couponId on it.
 */
public class CLRepaymentPlanData implements Serializable {

    private String pid;
    private Integer productType;
    private Integer productSubId;
    private String loanAccount;
    private Long loanAmount;
    private Integer loanDays;
    private Integer loanTerm;
    private String term;
    private Integer termSpan;
    private String termSpanUnit;
    private Long repaymentDate;
    private Integer interestDays;
    private Long interest;
    private Long interestSum;
    private Long originInterestSum;
    private Long discountInterestSum;
    private Double interestRatio;
    private Double originInterestRatio;
    private Double penaltyRatio;
    private Long serviceFeeSum;
    private Long managementFeeSum;
    private Long stampDuty;
    private String stampDutyText;
    private Long outstandingAmountSum;
    private Integer reductionWay;
    private Integer discountType;
    private Double discountRatio;
    private Boolean upperLimit;
    private Boolean available;
    private Boolean select;
    private Long couponId;
    private CLBorrowCouponData coupon;
    private List<RepaymentPlan> repaymentPlanList;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public Integer getProductType() {
        return productType;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public Integer getProductSubId() {
        return productSubId;
    }

    public void setProductSubId(Integer productSubId) {
        this.productSubId = productSubId;
    }

    public String getLoanAccount() {
        return loanAccount;
    }

    public void setLoanAccount(String loanAccount) {
        this.loanAccount = loanAccount;
    }

    public Long getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(Long loanAmount) {
        this.loanAmount = loanAmount;
    }

    public Integer getLoanDays() {
        return loanDays;
    }

    public void setLoanDays(Integer loanDays) {
        this.loanDays = loanDays;
    }

    public Integer getLoanTerm() {
        return loanTerm;
    }

    public void setLoanTerm(Integer loanTerm) {
        this.loanTerm = loanTerm;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public Integer getTermSpan() {
        return termSpan;
    }

    public void setTermSpan(Integer termSpan) {
        this.termSpan = termSpan;
    }

    public String getTermSpanUnit() {
        return termSpanUnit;
    }

    public void setTermSpanUnit(String termSpanUnit) {
        this.termSpanUnit = termSpanUnit;
    }

    public Long getRepaymentDate() {
        return repaymentDate;
    }

    public void setRepaymentDate(Long repaymentDate) {
        this.repaymentDate = repaymentDate;
    }

    public Integer getInterestDays() {
        return interestDays;
    }

    public void setInterestDays(Integer interestDays) {
        this.interestDays = interestDays;
    }

    public Long getInterest() {
        return interest;
    }

    public void setInterest(Long interest) {
        this.interest = interest;
    }

    public Long getInterestSum() {
        return interestSum;
    }

    public void setInterestSum(Long interestSum) {
        this.interestSum = interestSum;
    }

    public Long getOriginInterestSum() {
        return originInterestSum;
    }

    public void setOriginInterestSum(Long originInterestSum) {
        this.originInterestSum = originInterestSum;
    }

    public Long getDiscountInterestSum() {
        return discountInterestSum;
    }

    public void setDiscountInterestSum(Long discountInterestSum) {
        this.discountInterestSum = discountInterestSum;
    }

    public Double getInterestRatio() {
        return interestRatio;
    }

    public void setInterestRatio(Double interestRatio) {
        this.interestRatio = interestRatio;
    }

    public Double getOriginInterestRatio() {
        return originInterestRatio;
    }

    public void setOriginInterestRatio(Double originInterestRatio) {
        this.originInterestRatio = originInterestRatio;
    }

    public Double getPenaltyRatio() {
        return penaltyRatio;
    }

    public void setPenaltyRatio(Double penaltyRatio) {
        this.penaltyRatio = penaltyRatio;
    }

    public Long getServiceFeeSum() {
        return serviceFeeSum;
    }

    public void setServiceFeeSum(Long serviceFeeSum) {
        this.serviceFeeSum = serviceFeeSum;
    }

    public Long getManagementFeeSum() {
        return managementFeeSum;
    }

    public void setManagementFeeSum(Long managementFeeSum) {
        this.managementFeeSum = managementFeeSum;
    }

    public Long getStampDuty() {
        return stampDuty;
    }

    public void setStampDuty(Long stampDuty) {
        this.stampDuty = stampDuty;
    }

    public String getStampDutyText() {
        return stampDutyText;
    }

    public void setStampDutyText(String stampDutyText) {
        this.stampDutyText = stampDutyText;
    }

    public Long getOutstandingAmountSum() {
        return outstandingAmountSum;
    }

    public void setOutstandingAmountSum(Long outstandingAmountSum) {
        this.outstandingAmountSum = outstandingAmountSum;
    }

    public Integer getReductionWay() {
        return reductionWay;
    }

    public void setReductionWay(Integer reductionWay) {
        this.reductionWay = reductionWay;
    }

    public Integer getDiscountType() {
        return discountType;
    }

    public void setDiscountType(Integer discountType) {
        this.discountType = discountType;
    }

    public Double getDiscountRatio() {
        return discountRatio;
    }

    public void setDiscountRatio(Double discountRatio) {
        this.discountRatio = discountRatio;
    }

    public Boolean getUpperLimit() {
        return upperLimit;
    }

    public void setUpperLimit(Boolean upperLimit) {
        this.upperLimit = upperLimit;
    }

    public Boolean getAvailable() {
        return available;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public Boolean getSelect() {
        return select;
    }

    public void setSelect(Boolean select) {
        this.select = select;
    }

    public Long getCouponId() {
        return couponId;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    public CLBorrowCouponData getCoupon() {
        return coupon;
    }

    public void setCoupon(CLBorrowCouponData coupon) {
        this.coupon = coupon;
    }

    public List<RepaymentPlan> getRepaymentPlanList() {
        return repaymentPlanList;
    }

    public void setRepaymentPlanList(List<RepaymentPlan> repaymentPlanList) {
        this.repaymentPlanList = repaymentPlanList;
    }
}
