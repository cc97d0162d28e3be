package app.view.binding

/**
 * Type of InterBankCashInInstructionActivity's companion: other screens open the bank transfer
 * instructions through its launcher.
 */
interface InterBankCashInCompanion {
    val launcher: InstructionLauncher
}
