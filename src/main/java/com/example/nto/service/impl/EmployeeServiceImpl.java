/*
 * Implements the employee operations on top of the employee, code and entry repositories. Most
 * methods first run employeeExists on the target login, then load the row. Reading another
 * employee's data also loads the caller and requires the ADMIN role. Recording a visit checks the
 * code and then the ban flag, updates lastVisit and finally stores the entry. New employees have
 * their password encoded with the PasswordEncoder before saving.
 */
package com.example.nto.service.impl;

import com.example.nto.mapper.EmployeeDTOMapper;
import com.example.nto.model.EmployeeRoleType;
import com.example.nto.model.dto.EmployeeDTO;
import com.example.nto.model.entity.Employee;
import com.example.nto.model.entity.Entry;
import com.example.nto.repository.CodeRepository;
import com.example.nto.repository.EmployeeRepository;
import com.example.nto.repository.EntryRepository;
import com.example.nto.service.EmployeeService;
import com.example.nto.service.exception.CantBanAnAdminException;
import com.example.nto.service.exception.CodeNotFoundException;
import com.example.nto.service.exception.EmployeeBannedException;
import com.example.nto.service.exception.EmployeeNotFoundException;
import com.example.nto.service.exception.NotAnAdminException;

import java.util.List;
import java.util.Objects;

import lombok.RequiredArgsConstructor;

import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class EmployeeServiceImpl implements EmployeeService {

    private final EmployeeRepository employeeRepository;
    private final PasswordEncoder passwordEncoder;
    private final CodeRepository codeRepository;
    private final EmployeeDTOMapper employeeDTOMapper;
    private final EntryRepository entryRepository;

    /**
     * This guard runs before each lookup so that a missing login becomes EmployeeNotFoundException
     * (401) instead of a null from findEmployeeByLogin.
     */
    private void employeeExists(final String login) {
        if (!employeeRepository.existsByLogin(login)) {
            throw new EmployeeNotFoundException();
        }
    }

    @Override
    public EmployeeDTO getEmployeeDTO(final String login, final String recipientLogin) {
        employeeExists(login);
        // If login and caller are both alice, the check is skipped. If login is alice and the
        // caller is bob, bob's row is loaded, and NotAnAdminException is thrown unless his role is
        // ADMIN. A caller with no row gets EmployeeNotFoundException from getEmployee.
        if (!Objects.equals(login, recipientLogin)) {
            Employee recipient = getEmployee(recipientLogin);
            if (recipient.getRole() != EmployeeRoleType.ADMIN) {
                throw new NotAnAdminException();
            }
        }
        return employeeDTOMapper.map(employeeRepository.findEmployeeByLogin(login));
    }

    /**
     * Combines the existence guard with the lookup, so callers never receive a null Employee.
     */
    private Employee getEmployee(final String login) {
        employeeExists(login);
        return employeeRepository.findEmployeeByLogin(login);
    }

    @Override
    public void updateVisit(final Entry entry) {
        employeeExists(entry.getLogin());
        // The checks run in order: the employee must exist, the code must be stored, then the ban
        // flag is read. So a banned employee who sends a wrong code gets 400 from the code check,
        // not 403.
        if (!codeRepository.existsByValue(entry.getValue())) {
            throw new CodeNotFoundException();
        }
        Employee employee = getEmployee(entry.getLogin());
        if (employee.getIsBanned()) {
            throw new EmployeeBannedException();
        }
        // lastVisit is set to the submitted entry's time, whatever that time is. It is saved
        // before addEntry stores the entry row.
        employee.setLastVisit(entry.getDateTime());
        employeeRepository.save(employee);
        addEntry(entry);
    }

    @Override
    public void addEmployee(final Employee employee) {
        // The raw password from the request body is replaced by its encoded form before the row is
        // saved, so the stored value is the encoded one.
        employee.setPassword(passwordEncoder.encode(employee.getPassword()));
        employeeRepository.save(employee);
    }

    @Override
    public void banEmployee(final String login) {
        employeeExists(login);
        // The target's role is read first so that an admin can't be banned. The row is then loaded
        // again for the update.
        if (getEmployee(login).getRole() == EmployeeRoleType.ADMIN) {
            throw new CantBanAnAdminException();
        }
        Employee employee = getEmployee(login);
        employee.setIsBanned(true);
        employeeRepository.save(employee);
    }

    @Override
    public void unbanEmployee(final String login) {
        // Unban has no role check, so any existing employee is set back to not banned. Repeating
        // the call leaves the same state.
        employeeExists(login);
        Employee employee = getEmployee(login);
        employee.setIsBanned(false);
        employeeRepository.save(employee);
    }

    @Override
    public void addEntry(final Entry entry) {
        // Saves the entry as given. updateVisit calls it only after its own checks pass.
        entryRepository.save(entry);
    }

    @Override
    public List<Entry> getAllEntriesByLogin(final String login, final String recipientLogin) {
        // This is the same self-or-admin rule as getEmployeeDTO. Only the target login must exist
        // before the caller's role is checked.
        employeeExists(login);
        if (!Objects.equals(login, recipientLogin)) {
            Employee recipient = getEmployee(recipientLogin);
            if (recipient.getRole() != EmployeeRoleType.ADMIN) {
                throw new NotAnAdminException();
            }
        }
        return entryRepository.findAllEntryByLogin(login);
    }
}
