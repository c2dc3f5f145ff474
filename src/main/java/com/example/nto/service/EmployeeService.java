/*
 * The contract for the employee operations the controller calls. Methods that take recipientLogin
 * compare it with the target login to decide whether the caller needs the admin role.
 */
package com.example.nto.service;

import com.example.nto.model.dto.EmployeeDTO;
import com.example.nto.model.entity.Employee;
import com.example.nto.model.entity.Entry;

import java.util.List;

public interface EmployeeService {

    EmployeeDTO getEmployeeDTO(final String login, final String recipientLogin);

    void updateVisit(Entry entry);

    void addEmployee(Employee employee);

    void banEmployee(String login);

    void unbanEmployee(String login);

    void addEntry(Entry entry);

    List<Entry> getAllEntriesByLogin(String login, final String recipientLogin);
}
