package account.kyc
